package net.torvitec.exchanger.infrastructure.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Hands the screens the app's one tracker, made on first use for the standard property.
 * (No file of the tree held this class; it is written from its callers, the fragment base classes.)
 */
@Singleton
public class AnalyticsTrackerProvider {

    private final Context context;
    private ExchangerTracker appTracker;

    @Inject
    public AnalyticsTrackerProvider(final Context context) {
        this.context = context;
    }

    public synchronized ExchangerTracker getAppTracker() {
        if (appTracker == null) {
            appTracker = ExchangerTracker.from(GoogleAnalytics.getInstance(context).newTracker(AnalyticsConstant.TRACKER_ID_STANDARD));
        }
        return appTracker;
    }
}
