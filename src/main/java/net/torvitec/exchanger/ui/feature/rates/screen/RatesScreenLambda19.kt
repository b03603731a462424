/*
 * Binds a RatesItem, a locale and a digit-grouping mode to a composable two-argument function. It
 * renders the headline content of a rates item for classId 0 and the supporting content for any
 * other id.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.runtime.Composer
import java.util.Locale
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode

/** Dispatches to one of the captured item contents, chosen by [classId]. */
class RatesScreenLambda19(
    val item: RatesItem,
    val locale: Locale,
    val groupingMode: DigitGroupingMode,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The Composer arrives as the first argument and the changed bit flags as the second; both
        // are forwarded unchanged to whichever content function is chosen.
        val composer = p1 as Composer
        val changed = p2 as Int

        return when (classId) {
            0 -> ratesItemHeadlineContent(item, locale, groupingMode, composer, changed)
            else -> ratesItemSupportingContent(item, locale, groupingMode, composer, changed)
        }
    }
}
