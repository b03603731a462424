/*
 * Holds the string keys under which settings are stored, plus two builders that derive keys from
 * chooser modes and sections. Changing any string means values saved under the old key are no
 * longer found through it.
 */
package net.torvitec.exchanger.abstraction

import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.chooser.ChooserSection

object StorageRepositoryKey {

    const val FirstUsedTimestamp = "first.used.timestamp"

    const val GooglePlayRated = "google.play.rating.actioned"

    const val UpdateDialogTimestamp = "memory.dialog.update"

    const val WelcomeDialogShown = "initial.welcome.dialog"

    const val BanknotesCaptionVisible = "memory.banknotes.caption.visible"

    const val InitialDrawerShown = "initial.navigation.drawer"

    const val InitialScreen = "memory.screen"

    const val ConverterPair = "memory.converter.pair"

    const val ChartsRange = "memory.chart.range"

    const val ChartsMode = "memory.chart.mode"

    const val FavoritesStickyCode = "fixed.currency"

    const val FavoritesStickyQuantity = "fixed.amount"

    const val ConverterStickyCode = "converter.sticky.code"

    const val ConverterStickyQuantity = "converter.sticky.quantity"

    const val LastKnownStatus = "last.known.status"

    /**
     * Example: ChooserMode.ChartQuote gives "memory.chooser.tab.index.chart"; any other mode uses
     * its lowercased enum name, so renaming that constant changes its key.
     */
    fun toChooserTabIndexKey(mode: ChooserMode): String {
        // Converter and chart choosers share one tab index key.
        val name = when (mode) {
            ChooserMode.ConverterBase,
            ChooserMode.ConverterQuote,
            ChooserMode.ChartBase,
            ChooserMode.ChartQuote -> "chart"

            else -> mode.name.lowercase()
        }

        return "memory.chooser.tab.index.$name"
    }

    fun toChooserSectionPositionKey(section: ChooserSection): String {
        // lowercase() does not depend on the device locale, so a section named Abc always yields
        // "memory.chooser.abc.position".
        val name = section.name.lowercase()

        return "memory.chooser.$name.position"
    }
}
