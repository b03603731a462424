// Stand-in for Firebase Performance (firebase-perf is not served here): only the members the older
// fragments call. Traces measure their time locally and send nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() { return INSTANCE; }

    public static Trace startTrace(String name) {
        Trace trace = INSTANCE.newTrace(name);
        trace.start();
        return trace;
    }

    public Trace newTrace(String name) { return new Trace(name); }
}
