/*
 * Resolves a theme color attribute to its packed color int by reading the data of the resolved
 * TypedValue.
 */
package net.torvitec.exchanger.infrastructure

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

object ResourceHelper {

    fun loadThemeColorInt(theme: Resources.Theme, @AttrRes colorAttr: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(colorAttr, typedValue, true)
        return typedValue.data
    }
}
