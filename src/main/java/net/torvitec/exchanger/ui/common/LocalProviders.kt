/*
 * Declares the composition locals that an enclosing CompositionLocalProvider must supply before
 * any composable reads them. The activity, dark mode, palette and locale are static locals;
 * entitlement, time format, digit grouping and the snackbar host are dynamic ones.
 */
package net.torvitec.exchanger.ui.common

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale
import net.torvitec.exchanger.ExchangerActivity
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.settings.ColourPalette
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.domain.model.settings.TimeFormat

// Every local here has no real default. Reading one outside its provider throws
// IllegalStateException; the message names the missing local.

// A static local does not track its readers. Providing a new value recomposes the whole
// subtree under the provider, so these four are best kept for values that seldom change.
val LocalActivity = staticCompositionLocalOf<ExchangerActivity> { throw IllegalStateException("No activity") }
val LocalIsDarkMode = staticCompositionLocalOf<Boolean> { throw IllegalStateException("No dark mode") }
val LocalColourPalette = staticCompositionLocalOf<ColourPalette> { throw IllegalStateException("No colour palette") }
val LocalLocale = staticCompositionLocalOf<Locale> { throw IllegalStateException("No locale") }

// A dynamic local tracks its reads. When its value changes, only the composables that read
// it recompose, which suits values that can change while the screen is shown.
val LocalUserEntitlement = compositionLocalOf<UserEntitlement> { throw IllegalStateException("No user tier") }
val LocalTimeFormat = compositionLocalOf<TimeFormat> { throw IllegalStateException("No time format") }
/**
 * A change is tracked only where the value is read during composition. A copy captured in a
 * lambda, or remembered without a key, keeps the old value until that code recomposes.
 */
val LocalDigitGroupingMode = compositionLocalOf<DigitGroupingMode> { throw IllegalStateException("No digit grouping mode") }
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState> { throw IllegalStateException("No snackbar host state") }
