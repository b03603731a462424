/*
 * Callbacks for opening and closing the drawer, buying a pass, and selecting drawer items.
 */
package net.torvitec.exchanger.activity

import androidx.fragment.app.Fragment

interface ScreenCallbacks {
    fun openDrawer()
    fun closeDrawer()
    fun purchasePass()
    fun selectDrawerItem(fragment: Fragment)
    fun selectDrawerItemAuto(enabled: Boolean)
}
