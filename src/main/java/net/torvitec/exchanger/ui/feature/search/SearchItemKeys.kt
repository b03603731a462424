/*
 * Turns a per-code key function into an index lookup, giving each lazy row a key.
 */
package net.torvitec.exchanger.ui.feature.search

import net.torvitec.exchanger.domain.model.code.Code

internal class SearchItemKeys(
    private val key: (Code) -> Any,
    private val items: List<Code>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
