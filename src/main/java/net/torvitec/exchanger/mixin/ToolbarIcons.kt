/*
 * Builds an icon from an icon config, passing the theme attribute colorOnPrimary to the factory,
 * and sets it on one toolbar menu item.
 */
package net.torvitec.exchanger.mixin

import android.app.Activity
import android.view.Menu
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory

object ToolbarIcons {

    fun setupToolbarIcon(activity: Activity, menu: Menu, itemId: Int, config: IconConfigData) {
        val menuItem = menu.findItem(itemId)
        val icon = IconicsDrawableFactory.create(activity, config, R.attr.colorOnPrimary)
        // If the menu has no item with itemId, the icon is still built but left unused.
        menuItem?.icon = icon
    }
}
