/*
 * Holds a fixed set of string identifiers, grouped by prefix into top app bar, navigation menu,
 * converter, rates list and its bottom sheet, banknotes, favourites, chooser and charts areas. All
 * of them are compile-time constants read through the class, so the single INSTANCE carries no
 * state and serves only as the holder object.
 */
package net.torvitec.exchanger.ui;

public final class TestTag {
    /**
     * The private constructor below makes this the only instance; callers reach the constants
     * through the class, not through it.
     */
    public static final TestTag INSTANCE = new TestTag();
    
    public static final int $stable = 0;
    /**
     * Each value here and below is the lower-case, snake-case spelling of its constant name, so a
     * value can be found from its name alone, with one exception at the rates bottom sheet
     * home-currency action.
     */
    public static final String TOP_APP_BAR_NAV_MENU_BUTTON = "top_app_bar_nav_menu_button";
    public static final String TOP_APP_BAR_NAV_BACK_BUTTON = "top_app_bar_nav_back_button";
    public static final String TOP_APP_BAR_TITLE_TEXT = "top_app_bar_title_text";
    public static final String NAV_MENU_ITEM_RATES = "nav_menu_item_rates";
    public static final String NAV_MENU_ITEM_CONVERTER = "nav_menu_item_converter";
    public static final String NAV_MENU_ITEM_BANKNOTES = "nav_menu_item_banknotes";
    public static final String NAV_MENU_ITEM_CHARTS = "nav_menu_item_charts";
    public static final String NAV_MENU_ITEM_FAVOURITES = "nav_menu_item_favourites";
    public static final String NAV_MENU_ITEM_SETTINGS = "nav_menu_item_settings";
    public static final String CONVERTER_RATE_MODE_BUTTON_FIXED_RATE = "converter_rate_mode_button_fixed_rate";
    public static final String CONVERTER_RATE_MODE_BUTTON_MARKET_RATE = "converter_rate_mode_button_market_rate";
    public static final String CONVERTER_CALCULATOR_BUTTON = "converter_calculator_button";
    public static final String RATES_LIST_ITEM = "rates_list_item";
    public static final String RATES_FAB_ADD = "rates_fab_add";
    public static final String RATES_BOTTOM_SHEET_LINK_GOOGLE = "rates_bottom_sheet_link_google";
    public static final String RATES_BOTTOM_SHEET_LINK_YAHOO = "rates_bottom_sheet_link_yahoo";
    public static final String RATES_BOTTOM_SHEET_LINK_WIKIPEDIA = "rates_bottom_sheet_link_wikipedia";
    /**
     * The name says home currency but the string reads base_currency; anything matching this tag
     * must use that string value.
     */
    public static final String RATES_BOTTOM_SHEET_ACTION_HOME_CURRENCY =
            "rates_bottom_sheet_action_base_currency";
    public static final String RATES_BOTTOM_SHEET_ACTION_INVERT_RATE =
            "rates_bottom_sheet_action_invert_rate";
    public static final String RATES_BOTTOM_SHEET_ACTION_REMOVE =
            "rates_bottom_sheet_action_remove";
    public static final String RATES_BOTTOM_SHEET_CALCULATOR = "rates_bottom_sheet_calculator";
    public static final String RATES_BOTTOM_SHEET_NAV_BANKNOTES = "rates_bottom_sheet_nav_banknotes";
    public static final String RATES_BOTTOM_SHEET_NAV_CALCULATOR =
            "rates_bottom_sheet_nav_calculator";
    public static final String RATES_BOTTOM_SHEET_NAV_CONVERTER =
            "rates_bottom_sheet_nav_converter";
    public static final String RATES_BOTTOM_SHEET_NAV_CHARTS = "rates_bottom_sheet_nav_charts";
    public static final String BANKNOTES_PAGER = "banknotes_pager";
    public static final String FAVOURITES_FAB_ADD = "favourites_fab_add";
    public static final String CHOOSER_FAB_SEARCH = "chooser_fab_search";
    public static final String CHARTS_CONTENT = "charts_content";
    
    private TestTag() {
    }
}
