package net.torvitec.exchanger.domain.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ScreenOrientation {
    Portrait,
    Landscape;

    private static final EnumEntries<ScreenOrientation> entries;

    static {
        // Built once at class load, in declaration order: Portrait, then Landscape.
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<ScreenOrientation> getEntries() {
        return entries;
    }
}
