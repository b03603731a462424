/*
 * Chains the sources over the stored snapshot and stores the result only after every source has
 * answered. The progress bar and the returned snapshot both reflect the whole chain.
 */
package net.torvitec.exchanger.infrastructure.snapshot;

import android.widget.ProgressBar;

import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.List;

import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.source.RatesSource;
import net.torvitec.exchanger.source.yahoo.YahooRatesSource;

/**
 * Refreshes the stored snapshot from every rates source in turn; each starts from the snapshot the
 * one before it made. The progress bar moves from 0 towards 80 as the sources answer.
 */
public class CompositeRatesSource {

    private static final int PROGRESS_SPAN = 80;

    private final List<RatesSource> sources = ImmutableList.<RatesSource>of(new YahooRatesSource());

    @Inject
    private PreferencesSnapshotProvider snapshotProvider;

    /**
     * Throws RatesException when a source fails; the stored snapshot then stays as it was.
     */
    public Snapshot fetchSnapshot(ProgressBar progressBar) {
        // The chain starts from the stored snapshot, or from the default one when nothing is
        // stored yet.
        Snapshot snapshot = snapshotProvider.fetchSnapshot();
        for (int i = 0; i < sources.size(); i++) {
            snapshot = sources.get(i).snapshot(snapshot);
            // Multiplying before dividing keeps integer division from giving 0. With three sources
            // the bar would read 26, 53, then 80; with the one source here it goes straight to 80.
            progressBar.setProgress(PROGRESS_SPAN * (i + 1) / sources.size());
        }
        snapshotProvider.storeSnapshot(snapshot);
        return snapshot;
    }
}
