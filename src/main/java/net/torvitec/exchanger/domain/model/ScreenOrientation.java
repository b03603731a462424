/*
 * Enum for the two screen orientations, with a cached entries list and a helper that derives the
 * value from an activity's configuration.
 */
package net.torvitec.exchanger.domain.model;

import android.app.Activity;
import android.content.res.Configuration;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ScreenOrientation {
    Portrait,
    Landscape;

    private static final EnumEntries<ScreenOrientation> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<ScreenOrientation> getEntries() {
        return entries;
    }

    /** Landscape when the activity's current configuration is landscape, else Portrait. */
    public static ScreenOrientation determine(Activity activity) {
        // The configuration is read at call time, so after a rotation the caller must call again;
        // an undefined orientation also yields Portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Landscape : Portrait;
    }
}
