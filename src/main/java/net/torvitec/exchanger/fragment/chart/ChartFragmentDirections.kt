/*
 * Builds the navigation directions the chart screen can follow. These are a chooser action that
 * carries a mode argument, a banknotes action with no arguments, and the app-wide global actions,
 * which are forwarded unchanged to MainNavigationDirections. Callers use only the companion
 * functions, because the private constructor means no instance is ever made.
 */
package net.torvitec.exchanger.fragment.chart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

class ChartFragmentDirections private constructor() {
  companion object {
    fun actionChartFragmentToChooserFragment(mode: ChooserMode): NavDirections =
      ActionChartFragmentToChooserFragment(mode)
    
    fun actionChartFragmentToBanknotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chartFragment_to_banknotesFragment)
    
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
  
  /**
   * As a data class, two chooser directions built with equal modes compare equal. Each read of
   * arguments builds a new Bundle.
   */
  private data class ActionChartFragmentToChooserFragment(
    val mode: ChooserMode
  ) : NavDirections {
    override val actionId: Int = R.id.action_chartFragment_to_chooserFragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the ChooserMode class, not on the value, so every call takes the
        // same branch. An enum takes the Serializable branch, since Java enums implement
        // Serializable. If the type implements neither interface, reading arguments throws.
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
}
