/*
 * Turns a per-item key function into an index-based lookup over a fixed list, giving non-null
 * keys.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import net.torvitec.exchanger.domain.model.RatesItem

internal class RatesItemsKeyLookup(
    private val key: (RatesItem) -> Any,
    private val items: List<RatesItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // The index must lie within items, or the list throws.
        val item = items[index]
        return key.invoke(item)
    }
}
