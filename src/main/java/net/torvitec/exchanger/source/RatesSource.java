package net.torvitec.exchanger.source;

import net.torvitec.exchanger.core.snapshot.Snapshot;

/**
 * A service that prices the codes; it builds a fresh snapshot from the current one.
 */
public interface RatesSource {

    /**
     * Throws RatesException when the prices can't be fetched or read.
     */
    Snapshot snapshot(Snapshot current);
}
