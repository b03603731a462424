/*
 * Pairs a preference key with the code list returned when it is absent.
 */
package net.torvitec.exchanger.infrastructure.system.repository

import net.torvitec.exchanger.domain.model.code.Code

data class CodeListQuery(val key: String, val default: List<Code>)
