/*
 * Fixed set of action-button identifiers, grouped by blank lines into favorites, view-mode, rate,
 * chart, chart-display, sorting and tutorial actions.
 */
package net.torvitec.exchanger.telemetry.values

enum class ActionButtonName {
    AddFavorite,
    EditFavorites,
    RefreshRates,

    ViewNameMode,
    ViewSymbolMode,
    ViewAmountMode,
    ViewRateMode,

    InvertRate,
    LockRate,
    UnlockRate,
    CustomizeRate,

    ViewChart,
    OpenGoogleFinance,
    OpenYahooFinance,

    InvertChart,
    ViewLineMode,
    ViewBarMode,
    ViewSlideshow,

    SortByCode,
    SortByName,
    ViewAsList,
    ViewAsTiles,

    ShowTutorial,
}
