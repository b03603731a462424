// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which is not served
// here. Only what net.torvitec.exchanger.consent.ConsentManager uses; same names and signatures as
// the real SDK, plus the setters and counters marked "stand-in only" for tests.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Does not talk to Google. One consent information per process, held in memory:
 * <ul>
 *   <li>before the first requestConsentInfoUpdate, the consent status and the privacy options
 *   requirement are both UNKNOWN, as in the real SDK;</li>
 *   <li>after it, they are the values set through {@link #setStandInConsentStatus} and
 *   {@link #setStandInPrivacyOptionsRequirementStatus}, by default NOT_REQUIRED;</li>
 *   <li>an update fails only when {@link #setStandInUpdateError} was given an error.</li>
 * </ul>
 * Showing a form shows nothing: it counts the form as shown and answers the listener. It does not
 * change the consent status; a test that wants "the user consented" sets OBTAINED itself. Every
 * listener is answered at once, on the calling thread.
 */
public final class UserMessagingPlatform {

    private static final StandInConsentInformation consentInformation = new StandInConsentInformation();

    private static FormError formError;
    private static int consentFormShownCount;
    private static int privacyOptionsFormShownCount;

    private UserMessagingPlatform() {
    }

    /**
     * The context is ignored and every caller gets the same instance, whose state lives only in
     * this process; the real SDK keeps the consent status on the device from one launch to the
     * next.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /**
     * As in the real SDK, a form is shown only when the consent status is REQUIRED; otherwise the
     * listener is answered with no error and no form.
     */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // The activity is ignored and nothing is displayed, whereas the real SDK calls the
        // listener only once the user has closed the form.
        FormError error;
        synchronized (UserMessagingPlatform.class) {
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                consentFormShownCount++;
                error = formError;
            } else {
                error = null;
            }
        }
        onConsentFormDismissedListener.onConsentFormDismissed(error);
    }

    /**
     * As in the real SDK, the form is shown only when privacy options are REQUIRED; otherwise the
     * listener gets an INVALID_OPERATION error.
     */
    public static void showPrivacyOptionsForm(
            Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        FormError error;
        synchronized (UserMessagingPlatform.class) {
            if (consentInformation.getPrivacyOptionsRequirementStatus()
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                privacyOptionsFormShownCount++;
                error = formError;
            } else {
                error = new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.");
            }
        }
        onConsentFormDismissedListener.onConsentFormDismissed(error);
    }

    //region Stand-in only

    /**
     * The consent status reported once an update has succeeded (a ConsentInformation.ConsentStatus
     * value). Default NOT_REQUIRED.
     */
    public static synchronized void setStandInConsentStatus(int status) {
        consentInformation.statusAfterUpdate = status;
    }

    /**
     * The privacy options requirement reported once an update has succeeded. Default NOT_REQUIRED.
     */
    public static synchronized void setStandInPrivacyOptionsRequirementStatus(
            ConsentInformation.PrivacyOptionsRequirementStatus status) {
        consentInformation.privacyAfterUpdate = status;
    }

    /**
     * Non-null makes every following update fail with this error and leave the state as it was.
     */
    public static synchronized void setStandInUpdateError(FormError error) {
        consentInformation.updateError = error;
    }

    /**
     * Non-null makes every following shown form end with this error.
     */
    public static synchronized void setStandInFormError(FormError error) {
        formError = error;
    }

    public static synchronized int getStandInConsentFormShownCount() {
        return consentFormShownCount;
    }

    public static synchronized int getStandInPrivacyOptionsFormShownCount() {
        return privacyOptionsFormShownCount;
    }

    /**
     * Back to the state of a fresh install: not updated, defaults, no errors, no forms shown.
     */
    public static synchronized void resetStandIn() {
        consentInformation.updated = false;
        consentInformation.statusAfterUpdate = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        consentInformation.privacyAfterUpdate = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        consentInformation.updateError = null;
        formError = null;
        consentFormShownCount = 0;
        privacyOptionsFormShownCount = 0;
    }

    //endregion

    /**
     * Guarded by the UserMessagingPlatform class lock.
     */
    private static final class StandInConsentInformation implements ConsentInformation {

        boolean updated;
        int statusAfterUpdate = ConsentStatus.NOT_REQUIRED;
        PrivacyOptionsRequirementStatus privacyAfterUpdate = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        FormError updateError;

        @Override
        public void requestConsentInfoUpdate(
                Activity activity,
                ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The activity and parameters are ignored and nothing is requested, whereas the real
            // SDK fetches the consent information over the network before answering.
            FormError error;
            synchronized (UserMessagingPlatform.class) {
                error = updateError;
                if (error == null) {
                    updated = true;
                }
            }
            if (error != null) {
                onConsentInfoUpdateFailureListener.onConsentInfoUpdateFailure(error);
            } else {
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public int getConsentStatus() {
            synchronized (UserMessagingPlatform.class) {
                return updated ? statusAfterUpdate : ConsentStatus.UNKNOWN;
            }
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            synchronized (UserMessagingPlatform.class) {
                return updated ? privacyAfterUpdate : PrivacyOptionsRequirementStatus.UNKNOWN;
            }
        }
    }
}
