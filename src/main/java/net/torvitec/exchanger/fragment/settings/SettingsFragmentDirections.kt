/*
 * Lists the global navigation actions reachable from the settings screen, each delegating to the
 * action of the same name in MainNavigationDirections.
 */
package net.torvitec.exchanger.fragment.settings

import androidx.navigation.NavDirections
import net.torvitec.exchanger.MainNavigationDirections

/**
 * The private constructor stops instances from being created, so callers use only the companion
 * functions.
 */
class SettingsFragmentDirections private constructor()
{

    companion object {

        fun actionGlobalFavoritesFragment(): NavDirections = MainNavigationDirections.actionGlobalFavoritesFragment()

        fun actionGlobalConverterFragment(): NavDirections = MainNavigationDirections.actionGlobalConverterFragment()

        fun actionGlobalChartFragment(): NavDirections = MainNavigationDirections.actionGlobalChartFragment()

        fun actionGlobalBanknotesFragment(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragment()

        /**
         * A separate action from actionGlobalBanknotesFragment, so callers choose between the two.
         */
        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        fun actionGlobalSettingsFragment(): NavDirections = MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
