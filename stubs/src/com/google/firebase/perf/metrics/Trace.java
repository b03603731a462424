// Stand-in for Firebase Performance's trace (firebase-perf is not served here): it keeps its start
// and stop times and reports nowhere.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;
    private long startNanos;
    private long stopNanos;

    public Trace(String name) { this.name = name; }

    public void start() { startNanos = System.nanoTime(); }

    public void stop() { stopNanos = System.nanoTime(); }
}
