/*
 * Holds the navigation directions for the change-amount screen. A companion returns a
 * NavDirections value for each action: local actions are built here, and global ones are forwarded
 * to MainNavigationDirections. The chooser action carries a ChooserMode, which is written into a
 * fresh Bundle under the "mode" key.
 */
package net.torvitec.exchanger.fragment.changeamount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

/**
 * The private constructor means the class is used only through its companion.
 */
class ChangeAmountFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same mode compare equal.
     */
    private data class ActionChangeAmountFragmentToChooserFragment(val mode: ChooserMode) : NavDirections {
        override val actionId: Int get() = R.id.action_changeAmountFragment_to_chooserFragment

        /**
         * A new Bundle is built on every read. The type checks run against the class, not the
         * instance, so every call takes the same branch. Parcelable is tried first. An enum that
         * is not Parcelable falls into the Serializable branch, because java.lang.Enum implements
         * Serializable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                // The exception surfaces when arguments is read, not when the directions object is
                // created.
                throw UnsupportedOperationException(ChooserMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        fun actionChangeAmountFragmentToChooserFragment(mode: ChooserMode): NavDirections = ChangeAmountFragmentDirections.ActionChangeAmountFragmentToChooserFragment(mode)

        /**
         * This action carries only its id, so the destination receives no arguments.
         */
        fun actionChangeAmountFragmentToBanknotesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_changeAmountFragment_to_banknotesFragment)

        fun actionGlobalFavoritesFragment(): NavDirections = MainNavigationDirections.actionGlobalFavoritesFragment()

        fun actionGlobalConverterFragment(): NavDirections = MainNavigationDirections.actionGlobalConverterFragment()

        fun actionGlobalChartFragment(): NavDirections = MainNavigationDirections.actionGlobalChartFragment()

        fun actionGlobalBanknotesFragment(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragment()

        fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        fun actionGlobalSettingsFragment(): NavDirections = MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
