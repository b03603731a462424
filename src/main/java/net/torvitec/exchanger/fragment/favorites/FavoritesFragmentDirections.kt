/*
 * Builds the NavDirections objects the favorites screen hands to the Navigation component, with
 * one factory per destination. Most actions carry no arguments and simply wrap an action id in
 * ActionOnlyNavDirections. The chooser action is a private data class that packs a ChooserMode
 * into a Bundle under the key "mode". Global actions are delegated to MainNavigationDirections so
 * callers can reach them through this class too. The constructor is private, so only the companion
 * functions are used.
 */
package net.torvitec.exchanger.fragment.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

class FavoritesFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal modes compare equal and share a hash code.
     */
    private data class ActionFavoritesFragmentToChooserFragment(
        val mode: ChooserMode
    ) : NavDirections {
        override val actionId: Int = R.id.action_favoritesFragment_to_chooserFragment

        /**
         * The casts below only run after a runtime check has shown that ChooserMode implements the
         * target interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // a Parcelable. A Kotlin or Java enum implements Serializable and would take the
                // second branch.
                if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    // The exception surfaces only when arguments is read, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(ChooserMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFavoritesFragmentToChangeAmountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_changeAmountFragment)

        fun actionFavoritesFragmentToEditFavoritesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_editFavoritesFragment)

        /**
         * This is the only action here that needs an argument; the mode becomes the "mode" entry
         * of the Bundle.
         */
        fun actionFavoritesFragmentToChooserFragment(mode: ChooserMode): NavDirections =
            ActionFavoritesFragmentToChooserFragment(mode)

        fun actionFavoritesFragmentToBanknotesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_banknotesFragment)

        fun actionFavoritesFragmentToChartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_chartFragment)

        fun actionFavoritesFragmentToConverterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_converterFragment)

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
