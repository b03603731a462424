/*
 * Builds the navigation actions that leave the converter screen, each as a NavDirections value to
 * hand to a NavController. Actions without arguments wrap just an action id in
 * ActionOnlyNavDirections, and the global ones delegate to MainNavigationDirections. The chooser
 * action is the only one carrying an argument, a ChooserMode packed into a Bundle when the
 * arguments are read.
 */
package net.torvitec.exchanger.fragment.converter

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

/**
 * The private constructor leaves the companion's factory methods as the only way to use this
 * class.
 */
class ConverterFragmentDirections private constructor() {
  companion object {
    fun actionConverterFragmentToChartFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_converterFragment_to_chartFragment)

    fun actionConverterFragmentToBanknotesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_converterFragment_to_banknotesFragment)

    fun actionConverterFragmentToChooserFragment(mode: ChooserMode): NavDirections = ActionConverterFragmentToChooserFragment(mode)

    fun actionConverterFragmentToRateConfigFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_converterFragment_to_rateConfigFragment)

    fun actionConverterFragmentToChangeAmountFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_converterFragment_to_changeAmountFragment)

    fun actionGlobalFavoritesFragment(): NavDirections = MainNavigationDirections.actionGlobalFavoritesFragment()

    fun actionGlobalConverterFragment(): NavDirections = MainNavigationDirections.actionGlobalConverterFragment()

    fun actionGlobalChartFragment(): NavDirections = MainNavigationDirections.actionGlobalChartFragment()

    fun actionGlobalBanknotesFragment(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragment()

    fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections = MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

    fun actionGlobalSettingsFragment(): NavDirections = MainNavigationDirections.actionGlobalSettingsFragment()
  }

  /**
   * As a data class, two chooser directions are equal exactly when their modes are equal.
   */
  private data class ActionConverterFragmentToChooserFragment(
    public val mode: ChooserMode
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_converterFragment_to_chooserFragment

    /**
     * A new Bundle is built on every read, holding the mode under the key "mode".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable. An enum ChooserMode takes the Serializable
      // branch, since every Java enum is Serializable. A type that is neither makes reading the
      // arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
        result.putParcelable("mode", mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
        result.putSerializable("mode", mode as Serializable)
      } else {
        throw UnsupportedOperationException(ChooserMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
