// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which is not served
// here. Only what net.torvitec.exchanger.consent.ConsentManager uses; same names and signatures as
// the real SDK.
package com.google.android.ump;

/**
 * Parameters of a consent information update. The app sends the defaults, so the stand-in holds
 * nothing.
 */
public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
