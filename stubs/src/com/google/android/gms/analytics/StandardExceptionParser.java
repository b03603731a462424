// Stand-in for Google Analytics v4's exception parser (play-services-analytics-impl is not served):
// it describes an exception by its class, the frame it was thrown from and the thread.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        StringBuilder description = new StringBuilder(throwable.getClass().getSimpleName());
        StackTraceElement[] trace = throwable.getStackTrace();
        if (trace.length > 0) {
            StackTraceElement top = trace[0];
            description.append(" (@").append(top.getClassName()).append(':').append(top.getMethodName())
                    .append(':').append(top.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
