/*
 * Builds the app's Material 3 colour scheme from a chosen palette and a dark-mode flag, then wraps
 * the given content in MaterialTheme with default typography. With the DYNAMIC palette on Android
 * 14 and later, each colour role is read straight from the platform's role-named system colour
 * resources. On Android 12 and 13 the roles are filled from the library's tonal palette by picking
 * fixed tones. Below Android 12, and for every other palette, the materialkolor library generates
 * the scheme from a seed colour that seedFor supplies. Nothing is cached, so the scheme is rebuilt
 * on every recomposition of AppTheme. The suppression lets this file call the material3 library's
 * internal dynamicTonalPalette and read the fields of the palette it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.torvitec.exchanger.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicTonalPalette
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.materialkolor.dynamicColorScheme
import net.torvitec.exchanger.domain.model.settings.ColourPalette

/**
 * Content composed inside reads these colours through MaterialTheme.colorScheme. Callers that
 * follow a stored user setting must pass darkTheme and palette themselves, since the defaults
 * follow only the system dark setting and wallpaper colours.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    palette: ColourPalette = ColourPalette.DYNAMIC,
    content: @Composable () -> Unit,
) {
    // Needed by both wallpaper branches, to resolve android.R.color resources and to build the
    // tonal palette. Because it is read as a composition local, a change of context recomposes
    // this theme.
    val context = LocalContext.current
    // Wallpaper colours from Android 12 on; otherwise a scheme generated from the palette's seed colour.
    val colourScheme = when (palette) {
        // The API 31 gate comes first because the system colour resources and dynamicTonalPalette
        // both rely on wallpaper colours that older platforms do not provide.
        ColourPalette.DYNAMIC -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (darkTheme) {
                // The role-named resources such as system_primary_dark exist only from API 34. On
                // API 31 to 33 the code instead maps the roles by tone from the tonal palette.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Dark scheme taken role by role from the platform. The inverse roles
                    // (inversePrimary, inverseSurface, inverseOnSurface) deliberately read the
                    // light resources, because an inverse colour is the opposite theme's colour.
                    // surfaceTint reuses primary. The fixed roles have no light or dark suffix, so
                    // they are the same resources the light branch reads. scrim is not passed and
                    // keeps the darkColorScheme default.
                    darkColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_dark)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                        onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                        secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                        tertiary = Color(context.getColor(android.R.color.system_tertiary_dark)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                        tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                        onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                        background = Color(context.getColor(android.R.color.system_background_dark)),
                        onBackground = Color(context.getColor(android.R.color.system_on_background_dark)),
                        surface = Color(context.getColor(android.R.color.system_surface_dark)),
                        onSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                        surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                        onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                        inverseSurface = Color(context.getColor(android.R.color.system_surface_light)),
                        inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                        outline = Color(context.getColor(android.R.color.system_outline_dark)),
                        outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                        surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                        surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                        surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_dark)),
                        surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                        surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                        surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                        surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                        surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_dark)),
                        primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                        primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                        onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                        onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                        secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                        secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                        onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                        onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                        tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                        tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                        onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                        onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant))
                    )
                } else {
                    // Dark mapping by tone, where a higher number is lighter. Foreground accents
                    // use light tones and their "on" colours use dark ones; for example, primary
                    // is tone 80 and onPrimary tone 20, and containers are tone 30 with text at
                    // tone 90. Every neutral role comes from the neutralVariant palette. The
                    // surface ladder rises lowest 4, dim and background 6, low 10, container 12,
                    // high 17, highest 22 and bright 24, so raised containers get lighter.
                    val scheme = dynamicTonalPalette(context)
                    darkColorScheme(
                        primary = scheme.primary80,
                        onPrimary = scheme.primary20,
                        primaryContainer = scheme.primary30,
                        onPrimaryContainer = scheme.primary90,
                        inversePrimary = scheme.primary40,
                        secondary = scheme.secondary80,
                        onSecondary = scheme.secondary20,
                        secondaryContainer = scheme.secondary30,
                        onSecondaryContainer = scheme.secondary90,
                        tertiary = scheme.tertiary80,
                        onTertiary = scheme.tertiary20,
                        tertiaryContainer = scheme.tertiary30,
                        onTertiaryContainer = scheme.tertiary90,
                        background = scheme.neutralVariant6,
                        onBackground = scheme.neutralVariant90,
                        surface = scheme.neutralVariant6,
                        onSurface = scheme.neutralVariant90,
                        surfaceVariant = scheme.neutralVariant30,
                        onSurfaceVariant = scheme.neutralVariant80,
                        surfaceTint = scheme.primary80,
                        inverseSurface = scheme.neutralVariant90,
                        inverseOnSurface = scheme.neutralVariant20,
                        outline = scheme.neutralVariant60,
                        outlineVariant = scheme.neutralVariant30,
                        scrim = scheme.neutralVariant0,
                        surfaceBright = scheme.neutralVariant24,
                        surfaceContainer = scheme.neutralVariant12,
                        surfaceContainerHigh = scheme.neutralVariant17,
                        surfaceContainerHighest = scheme.neutralVariant22,
                        surfaceContainerLow = scheme.neutralVariant10,
                        surfaceContainerLowest = scheme.neutralVariant4,
                        surfaceDim = scheme.neutralVariant6,
                        primaryFixed = scheme.primary90,
                        primaryFixedDim = scheme.primary80,
                        onPrimaryFixed = scheme.primary10,
                        onPrimaryFixedVariant = scheme.primary30,
                        secondaryFixed = scheme.secondary90,
                        secondaryFixedDim = scheme.secondary80,
                        onSecondaryFixed = scheme.secondary10,
                        onSecondaryFixedVariant = scheme.secondary30,
                        tertiaryFixed = scheme.tertiary90,
                        tertiaryFixedDim = scheme.tertiary80,
                        onTertiaryFixed = scheme.tertiary10,
                        onTertiaryFixedVariant = scheme.tertiary30
                    )
                }
            } else {
                // This mirrors the dark branch: role resources on API 34 and later, tone mapping
                // from the tonal palette on API 31 to 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Light scheme from the platform's *_light resources. As in the dark branch,
                    // the inverse roles read the opposite (*_dark) resources, and the fixed roles
                    // read the same shared resources. scrim is left at the lightColorScheme
                    // default.
                    lightColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_light)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                        onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                        secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_light)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                        tertiary = Color(context.getColor(android.R.color.system_tertiary_light)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                        tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                        onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                        background = Color(context.getColor(android.R.color.system_background_light)),
                        onBackground = Color(context.getColor(android.R.color.system_on_background_light)),
                        surface = Color(context.getColor(android.R.color.system_surface_light)),
                        onSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                        surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_light)),
                        onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                        inverseSurface = Color(context.getColor(android.R.color.system_surface_dark)),
                        inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                        outline = Color(context.getColor(android.R.color.system_outline_light)),
                        outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_light)),
                        surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                        surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_light)),
                        surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_light)),
                        surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                        surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                        surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                        surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                        surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_light)),
                        primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                        primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                        onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                        onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                        secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                        secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                        onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                        onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                        tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                        tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                        onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                        onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant))
                    )
                } else {
                    // Light mapping by tone, the reverse of the dark one. Accents sit at tone 40
                    // with "on" colours at 100, and containers at 90 with text at 10. The
                    // background is neutralVariant 98. The surface ladder falls lowest 100, low
                    // 96, container 94, high 92, highest 90 and dim 87, so raised containers get
                    // darker here. The fixed roles use the same tones as the dark branch (90, 80,
                    // 10, 30), so they look the same in both themes.
                    val scheme = dynamicTonalPalette(context)
                    lightColorScheme(
                        primary = scheme.primary40,
                        onPrimary = scheme.primary100,
                        primaryContainer = scheme.primary90,
                        onPrimaryContainer = scheme.primary10,
                        inversePrimary = scheme.primary80,
                        secondary = scheme.secondary40,
                        onSecondary = scheme.secondary100,
                        secondaryContainer = scheme.secondary90,
                        onSecondaryContainer = scheme.secondary10,
                        tertiary = scheme.tertiary40,
                        onTertiary = scheme.tertiary100,
                        tertiaryContainer = scheme.tertiary90,
                        onTertiaryContainer = scheme.tertiary10,
                        background = scheme.neutralVariant98,
                        onBackground = scheme.neutralVariant10,
                        surface = scheme.neutralVariant98,
                        onSurface = scheme.neutralVariant10,
                        surfaceVariant = scheme.neutralVariant90,
                        onSurfaceVariant = scheme.neutralVariant30,
                        surfaceTint = scheme.primary40,
                        inverseSurface = scheme.neutralVariant20,
                        inverseOnSurface = scheme.neutralVariant95,
                        outline = scheme.neutralVariant50,
                        outlineVariant = scheme.neutralVariant80,
                        scrim = scheme.neutralVariant0,
                        surfaceBright = scheme.neutralVariant98,
                        surfaceContainer = scheme.neutralVariant94,
                        surfaceContainerHigh = scheme.neutralVariant92,
                        surfaceContainerHighest = scheme.neutralVariant90,
                        surfaceContainerLow = scheme.neutralVariant96,
                        surfaceContainerLowest = scheme.neutralVariant100,
                        surfaceDim = scheme.neutralVariant87,
                        primaryFixed = scheme.primary90,
                        primaryFixedDim = scheme.primary80,
                        onPrimaryFixed = scheme.primary10,
                        onPrimaryFixedVariant = scheme.primary30,
                        secondaryFixed = scheme.secondary90,
                        secondaryFixedDim = scheme.secondary80,
                        onSecondaryFixed = scheme.secondary10,
                        onSecondaryFixedVariant = scheme.secondary30,
                        tertiaryFixed = scheme.tertiary90,
                        tertiaryFixedDim = scheme.tertiary80,
                        onTertiaryFixed = scheme.tertiary10,
                        onTertiaryFixedVariant = scheme.tertiary30
                    )
                }
            }
        } else {
            // DYNAMIC below API 31 cannot read wallpaper colours, so it takes the same seeded path
            // as the fixed palettes, using the DYNAMIC entry of seedFor.
            dynamicColorScheme(seedFor(palette), darkTheme)
        }
        else -> dynamicColorScheme(seedFor(palette), darkTheme)
    }

    // This is the library's default type scale. A new instance is made on each recomposition, so
    // any custom fonts or sizes would go here.
    val typography = Typography()

    // The chosen scheme and typography are provided to content through MaterialTheme's composition
    // locals, so only composables called inside content see them.
    MaterialTheme(
        colorScheme = colourScheme,
        typography = typography,
        content = content
    )
}

// Seed colour from which the scheme of each palette is generated.
private fun seedFor(palette: ColourPalette): Color = when (palette) {
    // This entry is used only on the path where DYNAMIC is selected on a device below Android 12.
    // On newer devices the wallpaper branches never call seedFor.
    ColourPalette.DYNAMIC -> Color(0)
    // Each seed is a 32-bit ARGB value whose leading FF byte makes it fully opaque. Because the
    // when is an expression body over the enum, it must cover every entry, so adding a
    // ColourPalette value requires a matching seed here.
    ColourPalette.BLUE -> Color(0xFF0061A4)
    ColourPalette.CYAN -> Color(0xFF00ACC1)
    ColourPalette.TEAL -> Color(0xFF00897B)
    ColourPalette.GREEN -> Color(0xFF2E7D32)
    ColourPalette.LIME -> Color(0xFFC0CA33)
    ColourPalette.AMBER -> Color(0xFFF9A825)
    ColourPalette.ORANGE -> Color(0xFFE8710A)
    ColourPalette.RED -> Color(0xFFB3261E)
    ColourPalette.PINK -> Color(0xFFAD1457)
    ColourPalette.PURPLE -> Color(0xFF9C27B0)
    ColourPalette.VIOLET -> Color(0xFF651FFF)
    ColourPalette.INDIGO -> Color(0xFF3949AB)
}
