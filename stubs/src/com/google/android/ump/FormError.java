// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which is not served
// here. Only what net.torvitec.exchanger.consent.ConsentManager uses; same names and signatures as
// the real SDK.
package com.google.android.ump;

/**
 * An error from a consent information update or from a form.
 */
public class FormError {

    /**
     * The error codes of the real SDK.
     */
    public @interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }

    private final int errorCode;
    private final String message;

    public FormError(@ErrorCode int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public @ErrorCode int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
