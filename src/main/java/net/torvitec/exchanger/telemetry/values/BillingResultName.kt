/*
 * Outcome names for the locate, purchase and consume billing steps, prefixed by step.
 */
package net.torvitec.exchanger.telemetry.values

enum class BillingResultName {
    Locate_Found,
    Locate_NotFound,
    Locate_Error,

    Purchase_Success,
    Purchase_Abort,

    Consume_Success,
    Consume_Error
}
