/*
 * A function that ignores its argument and always returns null.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

object ChooserItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
