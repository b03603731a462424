/*
 * Supplies the string keys under which settings and remembered screen state are looked up. Most
 * keys are fixed constants, and three builders derive further keys from a chooser mode, a chooser
 * section or a pair of codes.
 */
package net.torvitec.exchanger.application.repository

import java.util.Locale

import net.torvitec.exchanger.domain.chooser.ChooserMode
import net.torvitec.exchanger.domain.chooser.ChooserSection
import net.torvitec.exchanger.domain.code.Code

/**
 * The literal strings, not the constant names, are the keys. Renaming a constant changes nothing,
 * but editing a string leaves any value stored under the old string unreachable.
 */
object PreferencesKey {

    const val FirstUsedTimestamp = "first.used.timestamp"

    const val WelcomeDialogShown = "initial.welcome.dialog"

    const val AutomaticSyncEnabled = "preference.automatic.sync"

    const val Theme = "preference.theme"

    const val Language = "preference.language"

    const val ListStyle = "preference.list.style"

    const val BottomNavigationEnabled = "preference.bottom.navigation"

    const val TimeFormat = "preference.time.format"

    const val VibrateEnabled = "preference.vibrate"

    const val GroupingEnabled = "preference.grouping"

    const val SnapshotTimestamp = "snapshot.timestamp"

    const val SnapshotPrices = "snapshot.prices"

    const val LastKnownStatus = "last.known.status"

    const val GooglePlayRated = "google.play.rating.actioned"

    const val Favorites = "favourites"

    const val FavoritesStickyCode = "fixed.currency"

    const val FavoritesStickyQuantity = "fixed.amount"

    const val ChartsMode = "memory.chart.mode"

    const val ChartsRange = "memory.chart.range"

    const val InitialScreen = "memory.screen"

    const val ChooserOrder = "memory.chooser.ordering"

    const val ChooserViewMode = "memory.chooser.view.mode"

    const val BanknotesCaptionVisible = "memory.banknotes.caption.visible"

    const val BanknotesCode = "memory.banknotes.code"

    const val UpdateDialogTimestamp = "memory.dialog.update"

    const val InvertModePrefix = "mode.invert"

    const val InvertModeTimestamp = "invert.timestamp"

    const val ConverterStickyCode = "converter.sticky.code"

    const val ConverterStickyQuantity = "converter.sticky.quantity"

    const val ConverterPair = "memory.converter.pair"

    fun toChooserTabIndexKey(mode: ChooserMode) : String {
        // Chart and converter choosers share one stored tab index
        val name = when (mode) {
            // For example, ChartQuote and ConverterBase both give
            // "memory.chooser.tab.index.chart". Any other mode whose name lowercases to "chart"
            // would also share that key.
            ChooserMode.ChartBase, ChooserMode.ChartQuote,
            ChooserMode.ConverterBase, ChooserMode.ConverterQuote -> "chart"
            else -> mode.name.lowercase(Locale.ROOT)
        }

        return "memory.chooser.tab.index.$name"
    }

    fun toChooserSectionPositionKey(section: ChooserSection) : String {
        // Locale.ROOT makes the lowercasing independent of the device locale, so a name containing
        // "I" yields the same key even under a Turkish locale.
        val name = section.name.lowercase(Locale.ROOT)
        return "memory.chooser.$name.position"
    }

    fun toMigrationKey(from: Code, to: Code) : String {
        val fromName = from.name.lowercase(Locale.ROOT)
        val toName = to.name.lowercase(Locale.ROOT)
        // For example, toMigrationKey(Code.HRK, Code.EUR) gives "migration.flag.hrk.eur". Argument
        // order matters, because swapping the two codes produces a different key.
        return "migration.flag.$fromName.$toName"
    }
}
