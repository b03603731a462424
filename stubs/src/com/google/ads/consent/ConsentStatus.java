// Stand-in for the legacy Google ads consent library (com.google.ads.consent), which is not served
// here. Only what activity/consent/ConsentManager uses.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
