/*
 * Provides defaults for settings tiles by reusing the Material3 list item elevation and by
 * building list item colors from the current theme's color scheme.
 */
package com.garberio.compose.settings.ui;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemDefaults;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

public abstract class SettingsTileDefaults {
    public static final float Elevation = ListItemDefaults.Elevation;

    public static ListItemColors colors(Composer composer) {
        GapComposer gapComposer = (GapComposer) composer;
        // The replace group opened here is closed by end(false) below, so the theme lookup runs
        // inside one balanced group.
        gapComposer.startReplaceGroup(879559621);
        float f = ListItemDefaults.Elevation;
        // Reads the MaterialTheme values from the composition local and derives the default list
        // item colors from their colorScheme.
        ListItemColors defaultListItemColors$material3 = ListItemDefaults.getDefaultListItemColors$material3(((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme);
        gapComposer.end(false);
        return defaultListItemColors$material3;
    }
}
