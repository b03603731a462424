/*
 * Names the analytics events that are passed to EventAnalyticsService.logCustomEvent or
 * logCustomEventWithParameters. RatesTelemetryAdapter picks the RatesApi success and failure
 * constants for each rate source. The constants carry no data, so an event is identified only by
 * which constant it is. getEntries exposes all constants as a Kotlin EnumEntries list, built once
 * from values() when the class initializes.
 */
package net.torvitec.exchanger.infrastructure.telemetry;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;

/**
 * Declaration order sets each constant's ordinal and its position in values() and getEntries.
 * Inserting a constant mid-list shifts the ordinals of every constant after it.
 */
public enum CustomEventName {

    // Banknote API
    BanknoteApiSuccess,
    /**
     * Each API group here and in the chart group below has one Success constant plus Failure
     * constants split into Error, Network and Response.
     */
    BanknoteApiFailureError,
    BanknoteApiFailureNetwork,
    BanknoteApiFailureResponse,

    // Banner
    BannerClicked,
    BannerClosed,
    BannerImpressed,
    BannerLoadFailedInternalError,
    BannerLoadFailedInvalidRequest,
    BannerLoadFailedNetworkError,
    BannerLoadFailedNoFill,
    BannerLoadFailedOther,
    BannerLoaded,
    BannerOpened,
    BannerRequested,

    // Billing / In-App Purchase
    BillingPurchaseInitiated,
    BillingPurchaseSuccess,
    BillingPurchaseFailed,
    BillingPurchaseExpired,
    BillingExpiredPurchaseConsumed,
    BillingPurchasesUpdatedSuccess,
    BillingPurchasesUpdatedFailure,

    // Chart API
    ChartApiAggregateSuccess,
    ChartApiAggregateFailureError,
    ChartApiAggregateFailureNetwork,
    ChartApiAggregateFailureResponse,
    ChartApiCoinbaseSuccess,
    ChartApiCoinbaseFailureError,
    ChartApiCoinbaseFailureNetwork,
    ChartApiCoinbaseFailureResponse,
    ChartApiTimeframeSuccess,
    ChartApiTimeframeFailureError,
    ChartApiTimeframeFailureNetwork,
    ChartApiTimeframeFailureResponse,
    ChartApiYahooSuccess,
    ChartApiYahooFailureError,
    ChartApiYahooFailureNetwork,
    ChartApiYahooFailureResponse,
    ChartRepository,

    // Consent
    ConsentDialogAutoShown,
    ConsentDialogUserShown,
    ConsentUpdated,

    // Favourites
    FavouritesItemClicked,
    FavouritesAddClicked,
    FavouritesSetAsBaseCurrencyClicked,
    FavouritesRemoveClicked,

    // Rates Screen
    RatesItemClicked,
    RatesItemLongPressed,
    RatesAddFavouriteClicked,
    RatesOrganizeFavouritesClicked,
    RatesChangeAmountClicked,
    RatesInvertRateClicked,
    RatesNavigateToConverterClicked,
    RatesNavigateToChartsClicked,
    RatesNavigateToBanknotesClicked,
    RatesSetHomeClicked,
    RatesRemoveFavouriteClicked,
    RatesOpenWikipediaClicked,
    RatesOpenGrokipediaClicked,
    RatesOpenGoogleClicked,
    RatesOpenYahooClicked,

    // Converter Screen
    ConverterSwapClicked,
    ConverterChartsClicked,
    ConverterInvertRateClicked,
    ConverterGoogleFinanceClicked,
    ConverterYahooFinanceClicked,
    ConverterEditRateClicked,
    ConverterSyncRateClicked,
    ConverterBrowseClicked,
    ConverterFavouriteClicked,

    // Banknotes Screen
    BanknotesRandomClicked,
    BanknotesFullscreenClicked,
    BanknotesWikipediaClicked,
    BanknotesGrokipediaClicked,
    BanknotesBrowseClicked,
    BanknotesFavouriteClicked,

    // Charts Screen
    ChartsInvertClicked,
    ChartsBrowseClicked,
    ChartsFavouriteClicked,

    // Chooser / Search
    ChooserSearchClicked,
    ChooserAddFavouriteClicked,
    ChooserRemoveFavouriteClicked,
    ChooserViewBanknotesClicked,
    ChooserWikipediaClicked,
    ChooserGrokipediaClicked,
    SearchAddFavouriteClicked,
    SearchRemoveFavouriteClicked,
    SearchViewBanknotesClicked,
    SearchWikipediaClicked,
    SearchGrokipediaClicked,

    // Calculator
    CalculatorCopyClicked,
    CalculatorPasteClicked,

    // Overflow Menu
    OverflowRefreshRatesClicked,
    OverflowSettingsClicked,

    // Pull to refresh and other gestures and selections
    RatesPullToRefresh,
    ConverterPullToRefresh,
    ConverterRateModeSelected,
    ChartsPullToRefresh,
    ChartsRangeSelected,
    FavouritesDragAndDrop,

    // Navigation Drawer
    NavDrawerRatesClicked,
    NavDrawerConverterClicked,
    NavDrawerChartsClicked,
    NavDrawerBanknotesClicked,
    NavDrawerFavouritesClicked,
    NavDrawerSettingsClicked,
    NavDrawerShareAppClicked,
    NavDrawerFeedbackClicked,
    NavDrawerRemoveAdsClicked,
    NavDrawerExpanded,
    NavDrawerCollapsed,

    // In-App Purchase Verification
    PurchaseVerifyInvalidSignature,
    PurchaseVerifyError,
    NtpExpiryCheckExpired,
    NtpExpiryCheckNotExpired,
    NtpExpiryCheckError,

    // Rate Services
    RatesApiCnbcCommoditiesFailure,
    RatesApiCnbcCommoditiesSuccess,
    RatesApiCoinbaseFailure,
    RatesApiCoinbaseSuccess,
    RatesApiCurrencyLayerFailure,
    RatesApiCurrencyLayerStale,
    RatesApiCurrencyLayerSuccess,
    RatesApiPoloniexFailure,
    RatesApiPoloniexSuccess,
    RatesApiOpenExFailure,
    RatesApiOpenExStale,
    RatesApiOpenExSuccess,
    RatesApiBinanceFailure,
    RatesApiBinanceSuccess,
    RatesApiYahooCommoditiesFailure,
    RatesApiYahooCommoditiesSuccess,
    RatesApiYahooMiscellaneousFailure,
    RatesApiYahooMiscellaneousSuccess,
    RatesApiBankOfSouthSudanSuccess,
    RatesApiBankOfSouthSudanFailure,

    // Settings
    SettingClickedAppStatus,
    SettingClickedAppVersion,
    SettingClickedAutomaticRefresh,
    SettingClickedColourPalette,
    SettingClickedContactUs,
    SettingClickedDataProtectionConsent,
    SettingClickedDisclaimer,
    SettingClickedFaq,
    SettingClickedDigitGrouping,
    SettingClickedListStyle,
    SettingClickedLanguage,
    SettingClickedPrivacyPolicy,
    SettingClickedDarkTheme,
    SettingClickedTimeFormat,
    SettingClickedStartScreen,
    SettingClickedTouchFeedback,

    // Shortcuts
    ShortcutUsedRates,
    ShortcutUsedConverter,
    ShortcutUsedCharts,
    ShortcutUsedBanknotes,

    // Chart caches
    CoinbaseChartCache,
    OfflineChartCache,
    OnlineChartCache,
    YahooChartCache,

    // Older activities: start, remote config, update dialog, entitlement updates
    EntitlementInterstitialExpired,
    EntitlementInterstitialFound,
    EntitlementLegacyFound,
    EntitlementNoneFound,
    EntitlementPurchaseExpired,
    EntitlementPurchaseFound,
    EntitlementUpdateFailure,
    ActivityCreated,
    RemoteConfigEmptyValue,
    UpdateDialogShown,
    UpdateDialogClicked;

    /**
     * Computed once at class initialization from a values() array, so every getEntries call
     * returns this same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Gives Java callers Kotlin-style entries access without the array clone that each values()
     * call makes.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
