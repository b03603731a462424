/*
 * Reports whether the device has an active network that is connected or still connecting. It asks
 * the injected context's connectivity service.
 */
package net.torvitec.exchanger.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.inject.Inject;

public class ConnectionMonitor {

    @Inject
    private Context context;

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no network at all, so the result is false.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }
}
