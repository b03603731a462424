/*
 * Pairs a storage key with a default Code for Storage.findCode.
 */
package net.torvitec.exchanger.abstraction

import net.torvitec.exchanger.application.domain.Code

data class CodeQuery(val key: String, val default: Code)
