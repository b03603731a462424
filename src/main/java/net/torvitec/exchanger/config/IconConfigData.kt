/*
 * Immutable icon descriptor holding a glyph, a size and a padding in dp, compared by value.
 */
package net.torvitec.exchanger.config

import com.mikepenz.iconics.typeface.IIcon

data class IconConfigData(val icon: IIcon, val sizeDp: Int, val paddingDp: Int)
