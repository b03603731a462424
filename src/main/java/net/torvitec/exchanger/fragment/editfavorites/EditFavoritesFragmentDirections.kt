/*
 * Navigation directions in the Safe Args style for the edit-favorites screen. The companion's
 * global actions delegate to MainNavigationDirections, and one local action opens the chooser
 * carrying a ChooserMode. The private constructor leaves the companion functions as the only entry
 * points.
 */
package net.torvitec.exchanger.fragment.editfavorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.torvitec.exchanger.MainNavigationDirections
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode

class EditFavoritesFragmentDirections private constructor() {
    /**
     * Private, so it can only be created through actionEditFavoritesFragmentToChooserFragment; as
     * a data class, two instances with the same mode are equal.
     */
    private data class ActionEditFavoritesFragmentToChooserFragment(
            public val mode: ChooserMode
    ) : NavDirections {
        public override val actionId: Int = R.id.action_editFavoritesFragment_to_chooserFragment

        @Suppress("UNCHECKED_CAST", "DEPRECATION", "SAFE_PARCEL")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is rebuilt on every read of arguments. Parcelable is checked before
                // Serializable, so a type that implements both is stored with putParcelable; a
                // Kotlin enum implements Serializable and takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooserMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the directions object is
                    // created.
                    throw UnsupportedOperationException(ChooserMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionGlobalFavoritesFragment(): NavDirections =
                MainNavigationDirections.actionGlobalFavoritesFragment()

        public fun actionGlobalConverterFragment(): NavDirections =
                MainNavigationDirections.actionGlobalConverterFragment()

        public fun actionGlobalChartFragment(): NavDirections =
                MainNavigationDirections.actionGlobalChartFragment()

        public fun actionGlobalBanknotesFragment(): NavDirections =
                MainNavigationDirections.actionGlobalBanknotesFragment()

        public fun actionGlobalBanknotesFragmentNoPopUpTo(): NavDirections =
                MainNavigationDirections.actionGlobalBanknotesFragmentNoPopUpTo()

        public fun actionGlobalSettingsFragment(): NavDirections =
                MainNavigationDirections.actionGlobalSettingsFragment()

        /**
         * The only way to build the chooser action; the mode chosen here is what the chooser later
         * reads under the key "mode".
         */
        public fun actionEditFavoritesFragmentToChooserFragment(mode: ChooserMode): NavDirections =
                ActionEditFavoritesFragmentToChooserFragment(mode)
    }
}
