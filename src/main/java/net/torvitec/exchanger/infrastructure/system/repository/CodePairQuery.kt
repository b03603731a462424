/*
 * Pairs a preference key with the pair used when the entry is missing or unreadable.
 */
package net.torvitec.exchanger.infrastructure.system.repository

import net.torvitec.exchanger.domain.model.code.CodePair

data class CodePairQuery(val key: String, val default: CodePair)
