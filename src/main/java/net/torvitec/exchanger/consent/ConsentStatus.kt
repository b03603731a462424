/*
 * Produced by ConsentManager.getCurrentConsentStatus, which maps every unlisted UMP value to
 * UNKNOWN.
 */
package net.torvitec.exchanger.consent

/**
 * The app's view of the UMP consent status. GRANTED stands for UMP's OBTAINED: the user has made
 * a choice in the consent form. Only GRANTED and NOT_REQUIRED let banner ads load.
 */
enum class ConsentStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED,
    GRANTED
}
