/*
 * Builds the NavDirections objects used to navigate away from the charts screen. Only the chooser
 * action carries an argument, a ChooserMode packed into a Bundle when arguments are read. The
 * banknotes action has no arguments, and the global actions are passed through from
 * MainNavigationDirections. The class has a private constructor, so callers use only the companion
 * factory methods.
 */
package net.torvitec.exchanger.fragment.charts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.chooser.ChooserMode

class ChartsFragmentDirections private constructor() {
  private data class ActionChartsFragmentToChooserFragment(
    val mode: ChooserMode
  ) : NavDirections {
    /**
     * Navigation resolves this ID against the navigation graph, and arguments supplies the Bundle
     * the destination receives.
     */
    override val actionId: Int = R.id.action_chartsFragment_to_chooserFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The packing is chosen by checking ChooserMode's class at runtime. Parcelable is tested
        // first, so a type implementing both interfaces is stored as Parcelable. If it implements
        // neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
          // The destination must read the value under the same key "mode".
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
    /**
     * Each call wraps the given mode in a new data class instance, so two directions built with
     * equal modes compare equal.
     */
    fun actionChartsFragmentToChooserFragment(mode: ChooserMode): NavDirections =
        ActionChartsFragmentToChooserFragment(mode)

    fun actionChartsFragmentToBanknotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chartsFragment_to_banknotesFragment)

    fun actionGlobalFavoritesFragment(): NavDirections =
        MainNavigationDirections.actionGlobalFavoritesFragment()

    fun actionGlobalConverterFragment(): NavDirections =
        MainNavigationDirections.actionGlobalConverterFragment()

    fun actionGlobalChartsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalChartFragment()

    fun actionGlobalBanknotesFragment(): NavDirections =
        MainNavigationDirections.actionGlobalBanknotesFragment()

    fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections =
        MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

    fun actionGlobalSettingsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalSettingsFragment()
  }
}
