/*
 * Callback that receives a newly fetched rates snapshot from RefreshTask.
 */
package net.torvitec.exchanger.infrastructure;

import net.torvitec.exchanger.core.snapshot.Snapshot;

public interface RefreshListener {
    void updateSnapshot(Snapshot snapshot);
}
