// Stand-in for Firebase Performance Monitoring (firebase-perf is not served here). Only what
// activity/MainActivity uses: a trace is started and stopped, and nothing is sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private FirebasePerformance() {
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
