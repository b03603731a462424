/*
 * Lists the actions a bottom sheet can offer. Each constant pairs a drawable resource id for its
 * icon with a string resource id for its label. BottomSheetActionButton reads these through
 * getIcon and getLabel to build its button, and getEntries exposes every constant in declaration
 * order.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import net.torvitec.exchanger.R;

public enum BottomSheetAction {
    SET_HOME(R.drawable.home_24px, R.string.bottom_sheet_action_set_home_currency),
    REMOVE_FAVOURITE(R.drawable.delete_24px, R.string.bottom_sheet_action_remove_favourite),
    ADD_FAVOURITE(R.drawable.heart_plus_24px, R.string.bottom_sheet_action_add_favourite),
    INVERT_RATE(R.drawable.swap_horiz_24px, R.string.bottom_sheet_action_invert_rate),
    WIKIPEDIA(R.drawable.wikipedia, R.string.bottom_sheet_action_wikipedia),
    GROKIPEDIA(R.drawable.grok, R.string.bottom_sheet_action_grokipedia),
    BANKNOTES(R.drawable.universal_currency_24px, R.string.bottom_sheet_action_banknotes),
    CONVERTER(R.drawable.currency_exchange_24px, R.string.bottom_sheet_action_converter),
    CHARTS(R.drawable.finance_24px, R.string.bottom_sheet_action_charts);

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on every
     * call and keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final int label;

    BottomSheetAction(int icon, int label) {
        this.icon = icon;
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLabel() {
        return this.label;
    }
}
