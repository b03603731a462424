/*
 * Turns a per-item content-type function into an index-based lookup over a fixed list of items.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem

internal class RatesItemsContentTypeLookup(
    private val contentType: (RatesItem) -> Any?,
    private val items: List<RatesItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the list throws.
        val item = items[index]
        return contentType.invoke(item)
    }
}
