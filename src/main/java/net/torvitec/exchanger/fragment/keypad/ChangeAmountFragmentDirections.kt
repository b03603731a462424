/*
 * Builds the navigation actions that start from the amount-change screen. One action carries a
 * ChooserMode argument, one takes no arguments, and the rest pass straight through to the app-wide
 * global actions in MainNavigationDirections.
 */
package net.torvitec.exchanger.fragment.keypad

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.chooser.ChooserMode

/**
 * The private constructor leaves the companion factory functions as the only entry point.
 */
class ChangeAmountFragmentDirections private constructor() {
    /**
     * As a data class, two actions with an equal mode compare equal.
     */
    private data class ActionChangeAmountFragmentToChooserFragment(val mode: ChooserMode) : NavDirections {
	    override val actionId: Int get() = R.id.action_changeAmountFragment_to_chooserFragment

	    @Suppress("CAST_NEVER_SUCCEEDS")
	    override val arguments: Bundle get() {
	        val result = Bundle()
	        if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
	            result.putParcelable("mode", this.mode as Parcelable)
	        } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
	            result.putSerializable("mode", this.mode as Serializable)
	        } else {
	            throw UnsupportedOperationException(ChooserMode::class.java.name +
	                    " must implement Parcelable or Serializable or must be an Enum.")
	        }
	        return result
	    }
	}

    companion object {
        fun actionChangeAmountFragmentToChooserFragment(mode: ChooserMode): NavDirections = ActionChangeAmountFragmentToChooserFragment(mode)

        fun actionChangeAmountFragmentToBanknotesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_changeAmountFragment_to_banknotesFragment)

        fun actionGlobalFavoritesFragment() = MainNavigationDirections.actionGlobalFavoritesFragment()

        fun actionGlobalConverterFragment() = MainNavigationDirections.actionGlobalConverterFragment()

        fun actionGlobalChartsFragment() = MainNavigationDirections.actionGlobalChartFragment()

        fun actionGlobalBanknotesFragment() = MainNavigationDirections.actionGlobalBanknotesFragment()

        fun actionGlobalBanknotesFragmentNoPopUpTo() = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        fun actionGlobalSettingsFragment() = MainNavigationDirections.actionGlobalSettingsFragment()
    }
}
