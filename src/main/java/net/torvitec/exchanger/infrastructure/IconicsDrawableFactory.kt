/*
 * Builds an Iconics drawable from an icon config, taking its size and padding in dp from the
 * config and its color from a theme attribute resolved against the activity's theme.
 */
package net.torvitec.exchanger.infrastructure

import android.app.Activity
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.paddingDp
import com.mikepenz.iconics.utils.sizeDp
import net.torvitec.exchanger.config.IconConfigData

object IconicsDrawableFactory {

    fun create(
        activity: Activity,
        config: IconConfigData,
        colorAttr: Int,
    ): IconicsDrawable {
        val color = ResourceHelper.loadThemeColorInt(activity.theme, colorAttr)
        return IconicsDrawable(activity, config.icon).apply {
            sizeDp = config.sizeDp
            paddingDp = config.paddingDp
            colorInt = color
        }
    }
}
