// Stand-in for Fabric Crashlytics (not served here): only the members the older keypad calls.
// It writes to the Android log and reports nowhere.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() { }

    public static void log(String message) { Log.i(TAG, message); }

    public static void logException(Throwable throwable) { Log.w(TAG, throwable); }
}
