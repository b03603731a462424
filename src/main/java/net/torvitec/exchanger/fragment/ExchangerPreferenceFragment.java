/*
 * Base for the app's preference fragments. It matches the list fragment base: each lifecycle
 * callback is logged under the subclass name, and a screen view is sent once the view is created.
 * PreferenceFragment gets no RoboGuice injection of its own, so onCreate injects members by hand.
 */
package net.torvitec.exchanger.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import javax.inject.Inject;

import net.torvitec.exchanger.infrastructure.analytics.AnalyticsTrackerProvider;
import net.torvitec.exchanger.infrastructure.analytics.ExchangerTracker;

import roboguice.RoboGuice;

public abstract class ExchangerPreferenceFragment extends PreferenceFragment {

    /**
     * Stays null until onCreate runs the manual injection, so getTracker must not be called
     * earlier.
     */
    @Inject
    private AnalyticsTrackerProvider analyticsTrackerProvider;

    @Override
    public void onCreate(Bundle state) {
        Log.d(getLogTag(), "onCreate()");
        super.onCreate(state);
        // Uses the host activity's injector and requires the fragment to be attached. Views are
        // not injected, because the view does not exist yet at this point.
        RoboGuice.getInjector(getActivity()).injectMembersWithoutViews((this));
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

        // This is safe only because onViewCreated always follows onCreate, where the provider was
        // injected.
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

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    protected ExchangerTracker getTracker() {
        return analyticsTrackerProvider.getAppTracker();
    }

}
