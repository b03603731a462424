/*
 * Bundles a loading flag with consent and privacy statuses; Unknown is a non-loading default.
 */
package net.torvitec.exchanger.consent

data class ConsentState(
    val isLoading: Boolean,
    val consentStatus: ConsentStatus,
    val privacyStatus: PrivacyStatus
) {
    companion object {
        val Unknown = ConsentState(false, ConsentStatus.UNKNOWN, PrivacyStatus.NOT_REQUIRED)
    }
}
