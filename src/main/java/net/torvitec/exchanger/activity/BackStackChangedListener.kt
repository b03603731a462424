/*
 * Keeps the navigation drawer in step with fragment back-stack changes by refreshing its indicator
 * every time and its selection only while allowed.
 */
package net.torvitec.exchanger.activity

import androidx.fragment.app.FragmentManager

import net.torvitec.exchanger.activity.navigation.NavigationDrawer

class BackStackChangedListener(private val drawer: NavigationDrawer) : FragmentManager.OnBackStackChangedListener {

    /**
     * Starts true, so selection tracking is on until updateSelection(false) turns it off.
     */
    private var updateSelectionEnabled = true

    fun updateSelection(enabled: Boolean) {
        updateSelectionEnabled = enabled
    }

    override fun onBackStackChanged() {
        drawer.updateIndicator()
        if (updateSelectionEnabled) {
            drawer.updateSelection()
        }
    }
}
