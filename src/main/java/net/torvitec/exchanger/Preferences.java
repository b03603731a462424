/*
 * Reads the user's theme, icon style, rates layout and three on/off switches from the injected
 * SharedPreferences on every call, with no caching, so a value the settings screen has just
 * written shows on the next read. The enum settings all go through find, which maps the stored
 * text to a constant; the switches are plain booleans that default to on.
 */
package net.torvitec.exchanger;

import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.util.Locale;

import net.torvitec.exchanger.domain.constant.IconStyleType;
import net.torvitec.exchanger.domain.constant.RatesScreenMode;
import net.torvitec.exchanger.domain.constant.ThemeType;

/**
 * The user's settings, read from the shared preferences under the "preference.*" keys the
 * settings screen writes. A key never saved, or holding a name no constant has, gives the default.
 */
public class Preferences {

    private static final String THEME = "preference.theme";
    private static final String GROUPING = "preference.grouping";
    private static final String AUTOMATIC_SYNC = "preference.automatic.sync";
    private static final String BACKGROUND = "preference.background";
    private static final String ICON_STYLE = "preference.icon.style";
    private static final String RATES_SCREEN_MODE = "preference.rates.screen.mode";

    private final SharedPreferences preferences;

    @Inject
    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public ThemeType getThemeType() {
        return find(ThemeType.class, THEME, ThemeType.LIGHT);
    }

    public IconStyleType getIconStyleType() {
        return find(IconStyleType.class, ICON_STYLE, IconStyleType.RECTANGLE);
    }

    public RatesScreenMode getRatesScreenMode() {
        return find(RatesScreenMode.class, RATES_SCREEN_MODE, RatesScreenMode.COMPOSITE);
    }

    public boolean isGroupingEnabled() {
        return preferences.getBoolean(GROUPING, true);
    }

    public boolean isAutomaticSyncEnabled() {
        return preferences.getBoolean(AUTOMATIC_SYNC, true);
    }

    public boolean isBackgroundEnabled() {
        return preferences.getBoolean(BACKGROUND, true);
    }

    /**
     * Names are matched ignoring case, so the settings screen's "Dark" reads as DARK.
     */
    private <T extends Enum<T>> T find(Class<T> type, String key, T fallback) {
        // getString gives null only for a missing key; a key holding a non-string value makes it
        // throw ClassCastException instead of falling back.
        String value = preferences.getString(key, null);
        if (value != null) {
            for (T constant : type.getEnumConstants()) {
                if (constant.name().equals(value.toUpperCase(Locale.US))) {
                    return constant;
                }
            }
        }
        return fallback;
    }
}
