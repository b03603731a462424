/*
 * Binds an AppNavigation and an Int value to a composable two-argument function. classId 0 renders
 * ratesNavigationContent and any other id favouritesNavigationContent; both receive the Composer
 * from p1 and the changed flags from p2.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.runtime.Composer
import net.torvitec.exchanger.ui.feature.favourites.screen.favouritesNavigationContent
import net.torvitec.exchanger.ui.navigation.AppNavigation

/** Dispatches to one of the captured navigation contents, chosen by [classId]. */
class RatesScreenLambda4(
    val navigation: AppNavigation,
    val value: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int

        return when (classId) {
            0 -> ratesNavigationContent(navigation, value, composer, changed)
            else -> favouritesNavigationContent(navigation, value, composer, changed)
        }
    }
}
