/*
 * Pairs a preference key with a single default code.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.Code

data class CodeQuery(val key: String, val default: Code)
