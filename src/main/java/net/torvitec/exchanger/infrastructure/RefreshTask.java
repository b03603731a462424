/*
 * Refreshes exchange rates in the background. RoboAsyncTask runs call() off the UI thread, which
 * asks the composite rates source for a snapshot and hands it the progress bar so the source can
 * report progress. On success the snapshot goes to the listener and a success event is sent to
 * analytics. On failure a toast is shown, and analytics receives both an event and the exception.
 * The bar is reset to 0 before the fetch and ends at 100 in both outcomes.
 */
package net.torvitec.exchanger.infrastructure;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.inject.Inject;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.infrastructure.analytics.ExchangerTracker;
import net.torvitec.exchanger.infrastructure.snapshot.CompositeRatesSource;
import net.torvitec.exchanger.source.MalformedRatesException;

import roboguice.util.RoboAsyncTask;

public class RefreshTask extends RoboAsyncTask<Snapshot> {
    private static final String LOG_TAG = "RefreshTask";

    @Inject
    CompositeRatesSource compositeRatesSource;

    private RefreshListener listener;
    private ProgressBar progressBar;
    private ExchangerTracker tracker;

    public RefreshTask(final Context context, final RefreshListener listener, final ProgressBar progressBar, final ExchangerTracker tracker) {
        super(context);
        Log.d(LOG_TAG, "constructor");

        this.listener = listener;
        this.progressBar = progressBar;
        this.tracker = tracker;
    }

    @Override
    public void onPreExecute() {
        Log.d(LOG_TAG, "onPreExecute");
        progressBar.setProgress(0);
    }

    @Override
    public Snapshot call() throws Exception {
        Log.d(LOG_TAG, "call");
        return compositeRatesSource.fetchSnapshot(progressBar);
    }

    @Override
    protected void onSuccess(Snapshot snapshot) {
        Log.d(LOG_TAG, "onSuccess");

        // 85 marks the fetch as finished while the listener applies the snapshot, and 100 is set
        // only once that is done.
        progressBar.setProgress(85);
        listener.updateSnapshot(snapshot);
        progressBar.setProgress(100);

        tracker.sendEventToAnalytics("api_event", "refresh_api_call", "refresh_success");
    }

    @Override
    protected void onException(Exception exception) {
        Log.d(LOG_TAG, "onException", exception);

        int msg;

        // Only a cause of type MalformedRatesException picks the malformed message and event. A
        // MalformedRatesException thrown directly, with no such cause, takes the generic branch.
        if(exception.getCause() != null && exception.getCause() instanceof MalformedRatesException) {
            msg = R.string.toast_rates_update_failure_malformed;
            tracker.sendEventToAnalytics("api_event", "refresh_api_call", "refresh_malformed");
        } else {
            msg = R.string.toast_rates_update_failure;
            tracker.sendEventToAnalytics("api_event", "refresh_api_call", "refresh_failure");
        }
        tracker.sendExceptionToAnalytics(getContext(), exception);

        String message = context.getResources().getString(msg);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        progressBar.setProgress(100);
    }
}
