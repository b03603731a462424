/*
 * Turns a per-item key function into the index-based key lookup lazy lists use.
 */
package net.torvitec.exchanger.ui.feature.banknotes

class ItemKeyOf<T>(private val key: (item: T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
