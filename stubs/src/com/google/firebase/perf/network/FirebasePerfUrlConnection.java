// Stand-in for Firebase Performance Monitoring's URL wrapper (firebase-perf is not served here).
// It records no trace: it opens the stream as URL.openStream does.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
