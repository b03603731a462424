/*
 * Builds navigation actions leaving the banknotes screen: two carry an argument packed into a
 * Bundle under a fixed key, and the rest forward to shared global actions. Callers go through the
 * companion factories, since the outer class cannot be created and both action classes are
 * private.
 */
package net.torvitec.exchanger.fragment.banknotes

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

class BanknotesFragmentDirections private constructor() {
    /**
     * Data class, so two actions with the same index compare equal; the Bundle is built anew on
     * each read of arguments.
     */
    private data class ActionBanknotesFragmentToSlideshowFragment(
        val index: Int,
        ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_banknotesFragment_to_slideshowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("index", this.index)
                return result
            }
    }

    private data class ActionBanknotesFragmentToChooserFragment(
        val mode: ChooserMode,
        ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_banknotesFragment_to_chooserFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the value, so every call takes the same
                // branch; Parcelable wins if both interfaces apply, and an enum passes the
                // Serializable test because java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    // Reached only if ChooserMode implements neither interface, and it fails when
                    // arguments is read rather than when the action is created.
                    throw UnsupportedOperationException(ChooserMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBanknotesFragmentToSlideshowFragment(index: Int): NavDirections =
                ActionBanknotesFragmentToSlideshowFragment(index)

        fun actionBanknotesFragmentToChooserFragment(mode: ChooserMode): NavDirections =
                ActionBanknotesFragmentToChooserFragment(mode)

        /**
         * These delegates return the same actions as MainNavigationDirections, so callers holding
         * this class need no second import.
         */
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
