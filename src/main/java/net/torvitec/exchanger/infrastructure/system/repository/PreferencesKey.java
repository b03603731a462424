/*
 * Holds string keys for the key-value preferences store and builds chooser keys from enum names.
 * Constants and helpers are static, so INSTANCE carries no state.
 */
package net.torvitec.exchanger.infrastructure.system.repository;

import java.util.Locale;

import net.torvitec.exchanger.domain.entity.chooser.ChooserMode;
import net.torvitec.exchanger.domain.entity.chooser.ChooserSection;

public final class PreferencesKey {
    public static final PreferencesKey INSTANCE = new PreferencesKey();

    public static final String FAVOURITES = "favourites";

    /**
     * Stored key strings differ from the constant names; renaming a constant keeps its data, but
     * changing the string no longer finds values saved under the old one.
     */
    public static final String FAVOURITES_AMOUNT_CODE = "fixed.currency";

    public static final String FAVOURITES_AMOUNT_QUANTITY = "fixed.amount";

    public static final String FIRST_USED_TIMESTAMP = "first.used.timestamp";

    private PreferencesKey() {
    }

    /**
     * Chart and converter choosers share one stored tab index, "memory.chooser.tab.index.chart";
     * other modes use their lowercased name.
     */
    public static String toChooserTabIndexKey(ChooserMode mode) {
        String name;
        switch (mode) {
            case ChartBase:
            case ChartQuote:
            case ConverterBase:
            case ConverterQuote:
                name = "chart";
                break;
            default:
                name = mode.name().toLowerCase(Locale.ROOT);
        }
        return "memory.chooser.tab.index." + name;
    }

    public static String toChooserSectionPositionKey(ChooserSection section) {
        return "memory.chooser." + section.name().toLowerCase(Locale.ROOT) + ".position";
    }
}
