/*
 * Produced by ConsentManager.getCurrentPrivacyStatus, which maps every value except REQUIRED to
 * NOT_REQUIRED.
 */
package net.torvitec.exchanger.consent

/**
 * Whether the user must be offered a way back into the privacy options form. There is no unknown
 * value: until UMP says REQUIRED, the settings entry stays hidden.
 */
enum class PrivacyStatus {
    REQUIRED,
    NOT_REQUIRED
}
