// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which is not served
// here. Only what net.torvitec.exchanger.consent.ConsentManager uses; same names and signatures as
// the real SDK.
package com.google.android.ump;

import android.app.Activity;

/**
 * The app's consent information. The stand-in instance comes from
 * UserMessagingPlatform.getConsentInformation and keeps its state in memory (see there).
 */
public interface ConsentInformation {

    /**
     * The consent status values of the real SDK.
     */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED,
        UNKNOWN
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    @ConsentStatus
    int getConsentStatus();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    /**
     * As in the real SDK: ads may be requested once consent is obtained or not required.
     */
    boolean canRequestAds();
}
