/*
 * Names billing and pass-state events for reportBillingEvent, which logs the constant's name.
 * QuerySkuDetailsAsync and QueryPurchaseHistoryAsync also appear in BillingClientEventName; the
 * two are told apart by event name, billing_event versus billing_client_event.
 */
package net.torvitec.exchanger.telemetry.values

enum class BillingEventName {
    OnPurchases,
    UpdatePurchases,
    InitiatePurchase,
    ConsumePurchase,
    QuerySkuDetailsAsync,
    QueryPurchaseHistoryAsync,
    Destroy,
    LegacyPassCreated,
    TempPassCreated,
    TempPassUnexpired,
    TempPassExpired,
    PassFound,
    PassNotFound,
    OnPurchasesUpdatedFailure,
    VerifyFailure,
    VerifyError,
    PassExpiredDevice,
    PassExpiredServer,
    PassNotExpiredServer,
    PassExpiryCheckError,
    ShowRemoveAds,
    HideRemoveAds
}
