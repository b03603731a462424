/*
 * Base for the app's list fragments. It logs each lifecycle callback under the concrete subclass's
 * simple name and reports a screen view to analytics once the view exists. Subclasses get the app
 * tracker through getTracker, which is backed by the injected provider.
 */
package net.torvitec.exchanger.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import javax.inject.Inject;

import net.torvitec.exchanger.infrastructure.analytics.AnalyticsTrackerProvider;
import net.torvitec.exchanger.infrastructure.analytics.ExchangerTracker;

import roboguice.fragment.provided.RoboListFragment;

public abstract class ExchangerListFragment extends RoboListFragment {

    /**
     * Filled by RoboGuice injection for RoboListFragment. It is read in onViewCreated and by
     * subclasses through getTracker.
     */
    @Inject
    private AnalyticsTrackerProvider analyticsTrackerProvider;

    @Override
    public void onCreate(Bundle state) {
        Log.d(getLogTag(), "onCreate()");
        super.onCreate(state);
    }

    @Override
    public void onStart() {
        Log.d(getLogTag(), "onStart()");
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        Log.d(getLogTag(), "onSaveInstanceState()");
        super.onSaveInstanceState(state);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        Log.d(getLogTag(), "onViewCreated()");
        super.onViewCreated(view, state);

        // Passes the runtime class, not this base class, so each subclass is reported as its own
        // screen.
        ExchangerTracker tracker = getTracker();
        tracker.sendScreenNameToTracker(getClass());
    }

    @Override
    public void onPause() {
        Log.d(getLogTag(), "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(getLogTag(), "onResume()");
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        Log.d(getLogTag(), "onAttach()");
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        Log.d(getLogTag(), "onDetach()");
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(getLogTag(), "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Subclasses may override this to change the tag used by every lifecycle log line here.
     */
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected ExchangerTracker getTracker() {
        return analyticsTrackerProvider.getAppTracker();
    }

}
