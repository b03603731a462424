// Stand-in for the legacy Google ads consent library (com.google.ads.consent), which is not served
// here. Only what activity/consent/ConsentManager uses.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
