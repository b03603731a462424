// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// activity/ActivityViewModel only holds it; it carries the consent the user gave and, for
// telemetry/UserPropertyInitializer, where the user was found to be.
package com.michaelflisar.gdprdialog;

public class GDPRConsentState {
    private final GDPRConsent consent;
    private final GDPRLocation location;

    public GDPRConsentState(GDPRConsent consent) {
        this(consent, GDPRLocation.UNDEFINED);
    }

    public GDPRConsentState(GDPRConsent consent, GDPRLocation location) {
        this.consent = consent;
        this.location = location;
    }

    public GDPRConsent getConsent() {
        return consent;
    }

    public GDPRLocation getLocation() {
        return location;
    }
}
