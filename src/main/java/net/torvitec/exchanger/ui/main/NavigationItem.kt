package net.torvitec.exchanger.ui.main

import androidx.compose.ui.graphics.painter.Painter

/**
 * isSelected receives the navigation back stack and decides whether this item counts as selected.
 */
data class NavigationItem(
    val icon: Painter,
    val title: String,
    val testTag: String,
    val isSelected: (List<Any>) -> Boolean,
    val onClick: () -> Unit
)
