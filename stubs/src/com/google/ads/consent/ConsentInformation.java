// Stand-in for the legacy Google ads consent library (com.google.ads.consent), which is not served
// here. Only what activity/consent/ConsentManager uses. It reaches no consent server: every update
// fails at once, and the location stays "EEA or unknown".
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("No consent service in this build");
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
