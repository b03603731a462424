/*
 * Identifiers of the four dialogs, matching the prefixes of the DialogButtonName entries.
 */
package net.torvitec.exchanger.telemetry.values

@Suppress("EnumEntryName")
enum class DialogName {
    PassExpiry,
    PassPrompt,
    Update,
    Welcome
}
