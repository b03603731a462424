/*
 * Adapts a two-argument key function into an index-only key lookup over `items`.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

private class ItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
