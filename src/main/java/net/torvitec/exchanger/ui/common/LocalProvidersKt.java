/*
 * Declares eight composition locals that carry app-wide values down the Compose tree: the
 * activity, dark-mode flag, colour palette, locale, user entitlement, time format, digit grouping
 * mode and snackbar host state, each exposed through its own getter. No local has a usable
 * default: every default factory throws IllegalStateException with a message naming what is
 * missing, so a provider for each must sit above any composable that reads it. Four are static and
 * four dynamic, which decides how a changed value triggers recomposition.
 */
package net.torvitec.exchanger.ui.common;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.Locale;

import net.torvitec.exchanger.ExchangerActivity;
import net.torvitec.exchanger.domain.model.billing.UserEntitlement;
import net.torvitec.exchanger.domain.model.settings.ColourPalette;
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode;
import net.torvitec.exchanger.domain.model.settings.TimeFormat;

public final class LocalProvidersKt {
    private static final ProvidableCompositionLocal<ExchangerActivity> LocalActivity;
    private static final ProvidableCompositionLocal<Boolean> LocalIsDarkMode;
    private static final ProvidableCompositionLocal<ColourPalette> LocalColourPalette;
    private static final ProvidableCompositionLocal<Locale> LocalLocale;
    private static final ProvidableCompositionLocal<UserEntitlement> LocalUserEntitlement;
    private static final ProvidableCompositionLocal<TimeFormat> LocalTimeFormat;
    private static final ProvidableCompositionLocal<DigitGroupingMode> LocalDigitGroupingMode;
    private static final ProvidableCompositionLocal<SnackbarHostState> LocalSnackbarHostState;
    
    static {
        // Static locals do not track readers: when a provider supplies a new value, the whole
        // content under that provider recomposes. Activity, dark mode, palette and locale use this
        // kind.
        LocalActivity =
                new StaticProvidableCompositionLocal<>(LocalProvidersKt::LocalActivity$lambda$0);
        LocalIsDarkMode =
                new StaticProvidableCompositionLocal<>(LocalProvidersKt::LocalIsDarkMode$lambda$0);
        LocalColourPalette =
                new StaticProvidableCompositionLocal<>(LocalProvidersKt::LocalColourPalette$lambda$0);
        LocalLocale =
                new StaticProvidableCompositionLocal<>(LocalProvidersKt::LocalLocale$lambda$0);
        // Dynamic locals record each reader, so a new entitlement, time format, grouping mode or
        // snackbar state recomposes only the composables that read it.
        LocalUserEntitlement =
                new DynamicProvidableCompositionLocal<>(LocalProvidersKt::LocalUserEntitlement$lambda$0);
        LocalTimeFormat =
                new DynamicProvidableCompositionLocal<>(LocalProvidersKt::LocalTimeFormat$lambda$0);
        LocalDigitGroupingMode =
                new DynamicProvidableCompositionLocal<>(LocalProvidersKt::LocalDigitGroupingMode$lambda$0);
        LocalSnackbarHostState =
                new DynamicProvidableCompositionLocal<>(LocalProvidersKt::LocalSnackbarHostState$lambda$0);
    }
    
    // Default values: each local must be provided before it is read
    private static ExchangerActivity LocalActivity$lambda$0() {
        // These factories run only when a read finds no provider, so static initialisation just
        // stores them and cannot throw.
        throw new IllegalStateException("No activity");
    }
    
    private static ColourPalette LocalColourPalette$lambda$0() {
        throw new IllegalStateException("No colour palette");
    }
    
    private static DigitGroupingMode LocalDigitGroupingMode$lambda$0() {
        throw new IllegalStateException("No digit grouping mode");
    }
    
    private static boolean LocalIsDarkMode$lambda$0() {
        throw new IllegalStateException("No dark mode");
    }
    
    private static Locale LocalLocale$lambda$0() {
        throw new IllegalStateException("No locale");
    }
    
    private static SnackbarHostState LocalSnackbarHostState$lambda$0() {
        throw new IllegalStateException("No snackbar host state");
    }
    
    private static TimeFormat LocalTimeFormat$lambda$0() {
        throw new IllegalStateException("No time format");
    }
    
    private static UserEntitlement LocalUserEntitlement$lambda$0() {
        // The message says user tier rather than entitlement, so search for that wording when
        // tracing this failure.
        throw new IllegalStateException("No user tier");
    }
    
    /**
     * Each getter returns the same object on every call; providers and readers must both use it,
     * since a composition local is matched by instance.
     */
    public static final ProvidableCompositionLocal<ExchangerActivity> getLocalActivity() {
        return LocalActivity;
    }
    
    public static final ProvidableCompositionLocal<Boolean> getLocalIsDarkMode() {
        return LocalIsDarkMode;
    }
    
    public static final ProvidableCompositionLocal<ColourPalette> getLocalColourPalette() {
        return LocalColourPalette;
    }
    
    public static final ProvidableCompositionLocal<Locale> getLocalLocale() {
        return LocalLocale;
    }
    
    public static final ProvidableCompositionLocal<TimeFormat> getLocalTimeFormat() {
        return LocalTimeFormat;
    }
    
    public static final ProvidableCompositionLocal<UserEntitlement> getLocalUserEntitlement() {
        return LocalUserEntitlement;
    }
    
    public static final ProvidableCompositionLocal<DigitGroupingMode> getLocalDigitGroupingMode() {
        return LocalDigitGroupingMode;
    }
    
    public static final ProvidableCompositionLocal<SnackbarHostState> getLocalSnackbarHostState() {
        return LocalSnackbarHostState;
    }
}
