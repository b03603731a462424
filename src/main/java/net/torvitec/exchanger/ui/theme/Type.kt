/*
 * The app's Material 3 typography, which keeps every default text style unchanged.
 */
package net.torvitec.exchanger.ui.theme

import androidx.compose.material3.Typography

val AppTypography = Typography()
