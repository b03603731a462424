/*
 * Names billing client operations and callbacks for reportBillingClientEvent, which logs the
 * chosen constant's name under the name key.
 */
package net.torvitec.exchanger.telemetry.values

enum class BillingClientEventName {
    StartConnection,
    Disconnected,
    EndConnection,
    LaunchBillingFlow,
    PurchasesUpdated,
    QueryPurchases,
    QuerySkuDetailsAsync,
    ConsumeAsync,
    QueryPurchaseHistoryAsync
}
