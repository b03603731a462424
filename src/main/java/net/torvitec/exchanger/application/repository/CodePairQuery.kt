/*
 * Pairs a preference key with a default code pair.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.code.CodePair

data class CodePairQuery(val key: String, val default: CodePair)
