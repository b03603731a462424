/*
 * String constants for analytics hits: two tracker identifiers, then event categories, actions and
 * labels that fit the category, action and label arguments of
 * ExchangerTracker.sendEventToAnalytics. The constants hold no behaviour. Only their string values
 * reach the tracker, so renaming a constant changes nothing that is recorded, while editing a
 * value changes what is sent from then on.
 */
package net.torvitec.exchanger.infrastructure.analytics;

public class AnalyticsConstant {
    /**
     * Two tracker identifiers. Nothing in this class picks between them, so whoever builds the
     * tracker must choose one.
     */
    public static final String TRACKER_ID_PREVIEW = "UA-00000000-1";

    public static final String TRACKER_ID_STANDARD = "UA-00000000-2";

    /**
     * Categories separate user-interface events from API events.
     */
    public static final String CATEGORY_UI_EVENT = "ui_event";

    public static final String CATEGORY_API_EVENT = "api_event";

    /**
     * Actions split direct button presses, contextual presses and the API refresh call.
     */
    public static final String ACTION_BUTTON_PRESS = "button_press";

    public static final String ACTION_CONTEXTUAL_PRESS = "contextual_press";

    public static final String ACTION_REFRESH_API_CALL = "refresh_api_call";

    /**
     * Labels name the control the event came from. Their prefixes group them by area: currencies,
     * rates, pair, override, chart and contextual.
     */
    public static final String LABEL_CURRENCIES_SORT = "currencies_sort";

    public static final String LABEL_RATES_ACTION_MODE = "rates_action_mode";

    public static final String LABEL_RATES_ADD = "rates_add";

    public static final String LABEL_RATES_REFRESH = "rates_refresh";

    public static final String LABEL_PAIR_CHART = "pair_chart";

    public static final String LABEL_PAIR_TIPS = "pair_tips";

    public static final String LABEL_PAIR_INVERT = "pair_invert";

    public static final String LABEL_PAIR_REFRESH = "pair_refresh";

    public static final String LABEL_PAIR_GOOGLE = "pair_google";

    public static final String LABEL_PAIR_YAHOO = "pair_yahoo";

    public static final String LABEL_OVERRIDE_INVERT = "override_invert";

    public static final String LABEL_CHART_RANGE_WEEK = "chart_range_week";

    public static final String LABEL_CHART_RANGE_MAXIMUM = "chart_range_maximum";

    public static final String LABEL_CHART_RANGE_YEAR = "chart_range_year";

    public static final String LABEL_CHART_RANGE_DECADE = "chart_range_decade";

    public static final String LABEL_CHART_RANGE_QUARTER = "chart_range_quarter";

    public static final String LABEL_CHART_RANGE_DAY = "chart_range_day";

    public static final String LABEL_CHART_INVERT = "chart_invert";

    public static final String LABEL_CONTEXTUAL_AMOUNT = "contextual_amount";

    public static final String LABEL_CONTEXTUAL_PAIR = "contextual_pair";

    public static final String LABEL_CONTEXTUAL_CHART = "contextual_chart";

    public static final String LABEL_CONTEXTUAL_INVERT = "contextual_invert";

    public static final String LABEL_CONTEXTUAL_PIN = "contextual_pin";

    public static final String LABEL_CONTEXTUAL_GOOGLE = "contextual_google";

    public static final String LABEL_CONTEXTUAL_WIKIPEDIA = "contextual_wikipedia";

    public static final String LABEL_CONTEXTUAL_YAHOO = "contextual_yahoo";

    public static final String LABEL_CONTEXTUAL_REMOVE = "contextual_remove";

    public static final String LABEL_CONTEXTUAL_BANKNOTES = "contextual_banknotes";

    public static final String LABEL_CONTEXTUAL_OVERRIDE = "contextual_override";

    public static final String LABEL_CONTEXTUAL_REBASE = "contextual_rebase";

    /**
     * Outcome labels for a rate refresh. Their values drop the word "rates" that the constant
     * names contain; for example, LABEL_REFRESH_RATES_SUCCESS sends refresh_success.
     */
    public static final String LABEL_REFRESH_RATES_SUCCESS = "refresh_success";

    public static final String LABEL_REFRESH_RATES_FAILURE = "refresh_failure";

    public static final String LABEL_REFRESH_RATES_MALFORMED = "refresh_malformed";
}
