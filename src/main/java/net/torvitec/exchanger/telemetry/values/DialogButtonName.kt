/*
 * Dialog button identifiers, each prefixed with its dialog's name and an underscore, which is why
 * the naming warning is suppressed.
 */
package net.torvitec.exchanger.telemetry.values

@Suppress("EnumEntryName")
enum class DialogButtonName {
    PassExpiry_Repurchase,
    PassExpiry_Ok,
    PassExpiry_NotNow,

    PassPrompt_Ok,
    PassPrompt_NotNow,

    Update_NotNow,
    Update_Update,

    Welcome_Ok,
    Welcome_NotNow
}
