/*
 * Content-type lookup for lazy lists: it checks the index against `items` and returns null.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

private class ItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
