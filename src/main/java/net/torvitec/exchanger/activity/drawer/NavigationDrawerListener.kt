/*
 * Forwards every drawer state change, such as the start of a drag, to the wrapper's initialize,
 * which does its setup only once. The other drawer callbacks do nothing.
 */
package net.torvitec.exchanger.activity.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class NavigationDrawerListener(private val drawer: NavigationDrawerWrapper) : DrawerLayout.DrawerListener {

    override fun onDrawerStateChanged(newState: Int) {
        drawer.initialize()
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }
}
