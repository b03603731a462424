/*
 * Turns a key function of index and item into a key lookup by index alone, reading the item from
 * items before calling it.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

class SettingsScreenKtListDialogItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
