/*
 * Groups a list of banknotes under a single currency code.
 */
package net.torvitec.exchanger.infrastructure.banknote.domain

import net.torvitec.exchanger.domain.model.code.Code

internal data class Banknotes(val code: Code, val banknotes: List<Banknote>)
