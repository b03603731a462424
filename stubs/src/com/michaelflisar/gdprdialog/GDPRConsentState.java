// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// activity/ActivityViewModel only holds it; it carries the consent the user gave.
package com.michaelflisar.gdprdialog;

public class GDPRConsentState {
    private final GDPRConsent consent;

    public GDPRConsentState(GDPRConsent consent) {
        this.consent = consent;
    }

    public GDPRConsent getConsent() {
        return consent;
    }
}
