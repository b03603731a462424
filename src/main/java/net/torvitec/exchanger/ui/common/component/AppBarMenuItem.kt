/*
 * Immutable description of one app-bar menu entry and its click action.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.ui.graphics.painter.Painter

data class AppBarMenuItem(val icon: Painter, val text: Int, val onClick: () -> Unit)
