/*
 * Declares a fixed set of named constants, grouped by prefix into areas such as banknote, banner,
 * billing, chart, consent, entitlement, NTP, purchase, rates, remote config, update dialog and
 * settings. The enum holds no data or behaviour, so each constant's name string and ordinal come
 * only from its spelling and position.
 */
package net.torvitec.exchanger.application.service

/**
 * Renaming a constant changes its name string, and inserting one shifts the ordinal of every
 * constant after it, so anything that stores either value is affected.
 */
enum class CustomEventName {

    ActivityCreated,

    /**
     * Banknote API outcomes are one success plus three failure variants (Error, Network,
     * Response), the same split that each ChartApi group uses.
     */
    BanknoteApiSuccess,
    BanknoteApiFailureError,
    BanknoteApiFailureNetwork,
    BanknoteApiFailureResponse,

    BannerClicked,
    BannerClosed,
    BannerLeftApplication,
    BannerImpressed,
    BannerLoadFailedInternalError,
    BannerLoadFailedInvalidRequest,
    BannerLoadFailedNetworkError,
    BannerLoadFailedNoFill,
    BannerLoadFailedOther,
    BannerLoaded,
    BannerOpened,
    BannerReloaded,
    BannerRequested,
    BannerMonitorFastReclick,

    /**
     * Billing constants come in Success/Failure pairs, one pair per billing operation, with
     * Disconnected and EndConnection standing unpaired.
     */
    BillingStartConnectionSuccess,
    BillingStartConnectionFailure,
    BillingDisconnected,
    BillingEndConnection,
    BillingLaunchBillingFlowSuccess,
    BillingLaunchBillingFlowFailure,
    BillingConsumeAsyncSuccess,
    BillingConsumeAsyncFailure,
    BillingPurchasesUpdatedSuccess,
    BillingPurchasesUpdatedFailure,
    BillingQueryPurchasesAsyncSuccess,
    BillingQueryPurchasesAsyncFailure,
    BillingQueryPurchaseHistoryAsyncSuccess,
    BillingQueryPurchaseHistoryAsyncFailure,
    BillingQueryProductDetailsAsyncSuccess,
    BillingQueryProductDetailsAsyncFailure,
    BillingAcknowledgePurchaseSuccess,
    BillingAcknowledgePurchaseFailure,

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
    /**
     * ChartRepository has no outcome suffix, unlike the other chart constants around it.
     */
    ChartRepository,

    ConsentDialogAutoShown,
    ConsentDialogUserShown,
    ConsentUpdated,

    EntitlementInterstitialExpired,
    EntitlementInterstitialFound,
    EntitlementLegacyFound,
    EntitlementNoneFound,
    EntitlementPurchaseExpired,
    EntitlementPurchaseFound,
    EntitlementUpdateFailure,

    NtpExpiryCheckExpired,
    NtpExpiryCheckNotExpired,
    NtpExpiryCheckError,

    PurchaseVerifyInvalidSignature,
    PurchaseVerifyError,

    /**
     * Rates constants pair Success with Failure per source, but the order within a pair varies,
     * and only CurrencyLayer adds a third Stale outcome.
     */
    RatesApiCnbcCommoditiesFailure,
    RatesApiCnbcCommoditiesSuccess,
    RatesApiCoinbaseFailure,
    RatesApiCoinbaseSuccess,
    RatesApiCurrencyLayerFailure,
    RatesApiCurrencyLayerStale,
    RatesApiCurrencyLayerSuccess,
    RatesApiPoloniexFailure,
    RatesApiPoloniexSuccess,
    RatesApiBinanceFailure,
    RatesApiBinanceSuccess,
    RatesApiYahooCommoditiesFailure,
    RatesApiYahooCommoditiesSuccess,
    RatesApiYahooMiscellaneousFailure,
    RatesApiYahooMiscellaneousSuccess,
    RatesApiBankOfSouthSudanSuccess,
    RatesApiBankOfSouthSudanFailure,

    RemoteConfigEmptyValue,

    UpdateDialogClicked,
    UpdateDialogShown,

    /**
     * There is one SettingClicked constant per settings entry, listed alphabetically by entry
     * name.
     */
    SettingClickedAppStatus,
    SettingClickedAppVersion,
    SettingClickedAutomaticRefresh,
    SettingClickedContactUs,
    SettingClickedDataProtectionConsent,
    SettingClickedDisclaimer,
    SettingClickedFaq,
    SettingClickedGrouping,
    SettingClickedLanguage,
    SettingClickedListStyle,
    SettingClickedPrivacyPolicy,
    SettingClickedTheme,
    SettingClickedTimeFormat,
    SettingClickedTouchFeedback,

    /**
     * These constants share a ChartCache suffix rather than a common prefix.
     */
    CoinbaseChartCache,
    OfflineChartCache,
    OnlineChartCache,
    YahooChartCache
}
