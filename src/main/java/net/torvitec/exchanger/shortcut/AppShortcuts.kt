package net.torvitec.exchanger.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import net.torvitec.exchanger.R

/**
 * Builds the launcher shortcuts. Each one opens ExchangerActivity, and its intent action says
 * which screen to show.
 */
object AppShortcuts {

    const val ACTION_RATES = "net.torvitec.exchanger.RATES"
    const val ACTION_CONVERTER = "net.torvitec.exchanger.CONVERTER"
    const val ACTION_CHARTS = "net.torvitec.exchanger.CHARTS"
    const val ACTION_BANKNOTES = "net.torvitec.exchanger.BANKNOTES"

    /**
     * The shortcut IDs are the launcher's keys. The "favourites" ID opens the rates action.
     */
    private fun defaultShortcuts(context: Context): List<ShortcutInfo> =
        listOf(
            shortcut(
                context = context,
                shortcutId = "favourites",
                labelRes = R.string.nav_drawer_menu_item_title_rates,
                iconRes = R.drawable.ic_shortcut_rates,
                action = ACTION_RATES
            ),
            shortcut(
                context = context,
                shortcutId = "converter",
                labelRes = R.string.nav_drawer_menu_item_title_converter,
                iconRes = R.drawable.ic_shortcut_converter,
                action = ACTION_CONVERTER
            ),
            shortcut(
                context = context,
                shortcutId = "charts",
                labelRes = R.string.nav_drawer_menu_item_title_charts,
                iconRes = R.drawable.ic_shortcut_charts,
                action = ACTION_CHARTS
            ),
            shortcut(
                context = context,
                shortcutId = "banknotes",
                labelRes = R.string.nav_drawer_menu_item_title_banknotes,
                iconRes = R.drawable.ic_shortcut_banknotes,
                action = ACTION_BANKNOTES
            )
        )

    private fun shortcut(
        context: Context,
        shortcutId: String,
        labelRes: Int,
        iconRes: Int,
        action: String
    ): ShortcutInfo {
        val label = context.getString(labelRes)
        // The builder throws if the intent has no action. So every shortcut carries one of the
        // ACTION constants, and setClassName sends it only to ExchangerActivity.
        return ShortcutInfo.Builder(context, shortcutId)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(context, iconRes))
            .setIntent(Intent(action).setClassName(context, "net.torvitec.exchanger.ExchangerActivity"))
            .build()
    }

    /**
     * Pass a different `shortcuts` function to register another list.
     */
    fun register(
        manager: ShortcutManager?,
        context: Context,
        shortcuts: (Context) -> List<ShortcutInfo> = ::defaultShortcuts
    ) {
        // With no ShortcutManager this does nothing.
        if (manager == null) return
        // This replaces every existing dynamic shortcut, so calling it again never duplicates
        // them.
        manager.setDynamicShortcuts(shortcuts(context))
    }
}
