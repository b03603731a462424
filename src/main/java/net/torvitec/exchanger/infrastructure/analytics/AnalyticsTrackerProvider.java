/*
 * Lazily builds one ExchangerTracker from Google Analytics on the first getAppTracker call and
 * returns that same tracker afterwards.
 */
package net.torvitec.exchanger.infrastructure.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Hands the older fragments the app's one tracker, made on first use.
 */
@Singleton
public class AnalyticsTrackerProvider {

    @Inject
    private Context context;

    private ExchangerTracker appTracker;

    /**
     * synchronized so two first calls can't each build a tracker; the injected context must be set
     * before the first call.
     */
    public synchronized ExchangerTracker getAppTracker() {
        if (appTracker == null) {
            appTracker = ExchangerTracker.from(
                    GoogleAnalytics.getInstance(context).newTracker(AnalyticsConstant.TRACKER_ID_STANDARD));
        }
        return appTracker;
    }
}
