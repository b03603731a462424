/*
 * Exposes the app's global navigation actions for the rate-configuration screen by forwarding each
 * call to MainNavigationDirections, so this fragment navigates to the same destinations as the
 * rest of the app.
 */
package net.torvitec.exchanger.fragment.configurerate

import androidx.navigation.NavDirections
import net.torvitec.exchanger.MainNavigationDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ConfigureRateFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFavoritesFragment(): NavDirections =
            MainNavigationDirections.actionGlobalFavoritesFragment()

        fun actionGlobalConverterFragment(): NavDirections =
            MainNavigationDirections.actionGlobalConverterFragment()

        fun actionGlobalChartFragment(): NavDirections =
            MainNavigationDirections.actionGlobalChartFragment()

        fun actionGlobalBanknotesFragment(): NavDirections =
            MainNavigationDirections.actionGlobalBanknotesFragment()

        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections =
            MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        fun actionGlobalSettingsFragment(): NavDirections =
            MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
