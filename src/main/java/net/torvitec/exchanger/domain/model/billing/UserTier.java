/*
 * Enum of user tiers with UNKNOWN declared first, so it holds ordinal 0; getEntries returns the
 * shared list in declaration order.
 */
package net.torvitec.exchanger.domain.model.billing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum UserTier {
    UNKNOWN,
    STANDARD,
    PREMIUM;

    private static final EnumEntries<UserTier> entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries<UserTier> getEntries() {
        return entries;
    }
}
