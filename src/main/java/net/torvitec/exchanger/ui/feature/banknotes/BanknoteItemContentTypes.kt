/*
 * Adapts a per-item content-type function to the index-based lookup that lazy lists expect.
 */
package net.torvitec.exchanger.ui.feature.banknotes

class BanknoteItemContentTypes<in T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
