// Stand-in for the gdprdialog library (com.michaelflisar.gdprdialog), which is not served here.
// The one shared instance that the older Koin and dependency wiring hand out, and the consent
// state telemetry/UserPropertyInitializer reads. No consent dialog exists here: the state stays
// "unknown consent, undefined location" until setConsentState is called.
package com.michaelflisar.gdprdialog;

import android.content.Context;

public class GDPR {
    private static final GDPR INSTANCE = new GDPR();

    private GDPRConsentState consentState = new GDPRConsentState(GDPRConsent.UNKNOWN);

    private GDPR() {
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is stored on the device here, so there is nothing to load.
     */
    public GDPR init(Context context) {
        return this;
    }

    public GDPRConsentState getConsentState() {
        return consentState;
    }

    public void setConsentState(GDPRConsentState consentState) {
        this.consentState = consentState;
    }
}
