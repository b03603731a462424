/*
 * Exposes the app's global navigation actions to the rate configuration screen; each function
 * returns the matching NavDirections from MainNavigationDirections, and the private constructor
 * leaves the companion as the only way in.
 */
package net.torvitec.exchanger.fragment.rateconfig

import androidx.navigation.NavDirections

import net.torvitec.exchanger.MainNavigationDirections

class RateConfigFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFavoritesFragment(): NavDirections = MainNavigationDirections.actionGlobalFavoritesFragment()
        fun actionGlobalConverterFragment(): NavDirections = MainNavigationDirections.actionGlobalConverterFragment()
        /**
         * Delegates to actionGlobalChartFragment, singular, despite this function's plural name.
         */
        fun actionGlobalChartsFragment(): NavDirections = MainNavigationDirections.actionGlobalChartFragment()
        fun actionGlobalBanknotesFragment(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragment()
        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()
        fun actionGlobalSettingsFragment(): NavDirections = MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
