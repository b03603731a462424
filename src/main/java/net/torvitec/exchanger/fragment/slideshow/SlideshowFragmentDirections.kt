/*
 * Gives the slideshow screen the app-wide navigation actions by handing each factory on to
 * MainNavigationDirections, so the screen can open favorites, the converter, the chart, banknotes
 * or settings with the same directions as everywhere else.
 */
package net.torvitec.exchanger.fragment.slideshow

import androidx.navigation.NavDirections
import net.torvitec.exchanger.MainNavigationDirections

/**
 * The private constructor means no instance is created; only the companion's functions are used.
 */
class SlideshowFragmentDirections private constructor() {
    companion object {

        fun actionGlobalFavoritesFragment(): NavDirections = MainNavigationDirections.actionGlobalFavoritesFragment()

        fun actionGlobalConverterFragment(): NavDirections = MainNavigationDirections.actionGlobalConverterFragment()

        fun actionGlobalChartFragment(): NavDirections = MainNavigationDirections.actionGlobalChartFragment()

        fun actionGlobalBanknotesFragment(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragment()

        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        fun actionGlobalSettingsFragment(): NavDirections = MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
