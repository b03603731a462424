/*
 * Pairs a storage key with a default CodePair for Storage.findCodePair.
 */
package net.torvitec.exchanger.abstraction

import net.torvitec.exchanger.application.domain.CodePair

data class CodePairQuery(val key: String, val default: CodePair)
