/*
 * Fixed set of debug events in opposite pairs, such as enabled and disabled or show and hide,
 * covering ads, purchases, pass prompts, trials and legacy paid apps.
 */
package net.torvitec.exchanger.telemetry.values

enum class DebugEventName {
    AdAppEnabled,
    AdAppDisabled,

    AdCfgEnabled,
    AdCfgDisabled,

    AdViewShow,
    AdViewHide,

    PurchaseAppEnabled,
    PurchaseAppDisabled,
    PurchaseCfgEnabled,
    PurchaseCfgDisabled,
    PurchaseShow,
    PurchaseHide,

    PassPromptShow,
    PassPromptSkip,

    TrialUnexpired,
    TrialExpired,

    LegacyPaidAppFound,
    LegacyPaidAppNotFound
}
