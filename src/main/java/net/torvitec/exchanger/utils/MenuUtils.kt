/*
 * Sets the icon or visibility of menu items by id. The plain variants expect the item to exist,
 * while the IfPresent variants do nothing when the menu is null or lacks the item. Icons are built
 * with the colorOnPrimary theme attribute.
 */
package net.torvitec.exchanger.utils

import android.app.Activity
import android.view.Menu

import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.IconConfigData
import net.torvitec.exchanger.infrastructure.IconicsDrawableFactory

object MenuUtils {
    fun setIcon(activity: Activity, menu: Menu, itemId: Int, icon: IconConfigData) {
        // Menu.findItem returns null for an unknown id, so here the assignment throws a
        // NullPointerException.
        menu.findItem(itemId).icon = IconicsDrawableFactory.create(activity, icon, R.attr.colorOnPrimary)
    }

    fun setIconIfPresent(activity: Activity, menu: Menu?, itemId: Int, icon: IconConfigData) {
        val item = menu?.findItem(itemId)
        if (item != null) {
            item.icon = IconicsDrawableFactory.create(activity, icon, R.attr.colorOnPrimary)
        }
    }

    fun setVisibility(menu: Menu, itemId: Int, visible: Boolean) {
        val item = menu.findItem(itemId)
        item.isVisible = visible
    }

    fun setVisibilityIfPresent(menu: Menu?, itemId: Int, visible: Boolean) {
        val item = menu?.findItem(itemId)
        if (item != null) {
            item.isVisible = visible
        }
    }

    /**
     * Acts the same as setVisibility with false and likewise needs the item to exist.
     */
    fun hideItem(menu: Menu, itemId: Int) {
        menu.findItem(itemId).isVisible = false
    }
}
