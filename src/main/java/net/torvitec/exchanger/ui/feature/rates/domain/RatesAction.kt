/*
 * Bundles an icon, an Int text value, an enabled flag and a click callback into one action.
 */
package net.torvitec.exchanger.ui.feature.rates.domain

import androidx.compose.ui.graphics.painter.Painter

/**
 * testTag defaults to null, so callers can leave it out.
 */
data class RatesAction(
    val icon: Painter,
    val text: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val testTag: String? = null,
)
