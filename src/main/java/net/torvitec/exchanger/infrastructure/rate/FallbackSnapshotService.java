/*
 * Loads a PricesSnapshot in a single call; implementations decide where it comes from.
 */
package net.torvitec.exchanger.infrastructure.rate;

import net.torvitec.exchanger.domain.model.rate.PricesSnapshot;

public interface FallbackSnapshotService {
  PricesSnapshot load();
}
