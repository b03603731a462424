// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which is not served
// here. Only what net.torvitec.exchanger.consent.ConsentManager uses; same names and signatures as
// the real SDK.
package com.google.android.ump;

/**
 * A consent or privacy options form. The app never holds a form itself: it asks
 * UserMessagingPlatform to show one and passes this listener.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * formError is null when the form was dismissed, or was not needed, without an error.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
