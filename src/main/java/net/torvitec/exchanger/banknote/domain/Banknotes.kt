/*
 * Pairs a code with a banknote list; equality includes list order.
 */
package net.torvitec.exchanger.banknote.domain

import net.torvitec.exchanger.application.domain.Code

data class Banknotes(val code: Code, val banknotes: List<Banknote>)
