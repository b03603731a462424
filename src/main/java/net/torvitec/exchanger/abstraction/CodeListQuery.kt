/*
 * Pairs a storage key with a default code list for Storage.findCodeList.
 */
package net.torvitec.exchanger.abstraction

import net.torvitec.exchanger.application.domain.Code

data class CodeListQuery(val key: String, val default: List<Code>)
