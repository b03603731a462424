package net.torvitec.exchanger.ui.main

import androidx.compose.ui.graphics.painter.Painter

/**
 * isSelected receives the current root target, possibly null, and decides whether this item counts
 * as selected.
 */
data class NavigationItem(
    val icon: Painter,
    val title: String,
    val testTag: String,
    val isSelected: (RootNavTarget?) -> Boolean,
    val onClick: () -> Unit
)
