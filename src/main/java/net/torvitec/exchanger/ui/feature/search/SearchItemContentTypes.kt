/*
 * Turns a per-code content-type function into an index lookup over items, as lazy lists expect.
 */
package net.torvitec.exchanger.ui.feature.search

import net.torvitec.exchanger.domain.model.code.Code

internal class SearchItemContentTypes(
    private val contentType: (Code) -> Any?,
    private val items: List<Code>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
