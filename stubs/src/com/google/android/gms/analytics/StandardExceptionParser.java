// Stand-in for Google Analytics for Android's StandardExceptionParser (its implementation artifact
// is not served here): describes an exception by its class, where it was thrown and the thread.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    /**
     * The packages are ignored, and the top stack frame is always used instead of a frame chosen
     * from them.
     */
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        final StackTraceElement[] trace = throwable.getStackTrace();
        final String where = trace.length > 0 ? " at " + trace[0] : "";
        return throwable.getClass().getSimpleName() + where + " {" + threadName + "}";
    }
}
