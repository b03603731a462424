/*
 * Holds one floating action menu entry: its icon, an Int text value, an optional test tag and a
 * click action.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.ui.graphics.painter.Painter

data class FloatingActionMenuItem(val icon: Painter,
                                  val text: Int,
                                  val testTag: String? = null,
                                  val onClick: () -> Unit)
