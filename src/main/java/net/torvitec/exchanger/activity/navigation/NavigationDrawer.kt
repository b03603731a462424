/*
 * Defines drawer control: opening and closing, toggling optional items, and syncing the checked
 * item and indicator with the front fragment.
 */
package net.torvitec.exchanger.activity.navigation

import androidx.fragment.app.Fragment

interface NavigationDrawer {

    fun initialize()

    fun open()

    fun close()

    fun showRemoveAds()

    fun hideRemoveAds()

    fun showGooglePlay()

    fun hideGooglePlay()

    fun selectItem(fragment: Fragment?)

    fun findIdFor(fragment: Fragment?): Int?

    fun updateIndicator()

    fun updateSelection()
}
