/*
 * Returns a null content type for every index, still reading items[index] first so an out-of-range
 * index throws just as it would for the key and content lookups.
 */
package net.torvitec.exchanger.ui.feature.settings.screen

class SettingsScreenKtListDialogItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
