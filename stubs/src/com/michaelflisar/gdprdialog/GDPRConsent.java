// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// Only what activity/ads/AdsConsentFactory uses.
package com.michaelflisar.gdprdialog;

public enum GDPRConsent {
    UNKNOWN,
    NO_CONSENT,
    NON_PERSONAL_CONSENT_ONLY,
    PERSONAL_CONSENT,
    AUTOMATIC_PERSONAL_CONSENT
}
