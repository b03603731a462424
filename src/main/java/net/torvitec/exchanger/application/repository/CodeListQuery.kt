/*
 * Pairs a preference key with a default list of codes.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.Code

data class CodeListQuery(val key: String, val default: List<Code>)
