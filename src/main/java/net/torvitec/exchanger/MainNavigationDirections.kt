/*
 * Builds argument-free navigation directions for the app's global actions, each wrapping one
 * generated action id so any screen can open the favorites, converter, chart, banknotes or
 * settings destination. The private constructor blocks instances, so callers use only the
 * companion factories.
 */
package net.torvitec.exchanger

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavigationDirections private constructor() {

    companion object {
        fun actionGlobalFavoritesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_favoritesFragment)

        fun actionGlobalConverterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_converterFragment)

        fun actionGlobalChartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_chartFragment)

        fun actionGlobalBanknotesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_banknotesFragment)

        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_banknotesFragment_noPopUpTo)

        fun actionGlobalSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_settingsFragment)
    }
}
