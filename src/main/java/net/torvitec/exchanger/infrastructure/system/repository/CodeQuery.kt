/*
 * Pairs a preference key with the code used when no stored name resolves.
 */
package net.torvitec.exchanger.infrastructure.system.repository

import net.torvitec.exchanger.domain.model.code.Code

data class CodeQuery(val key: String, val default: Code)
