/*
 * Receives success reports, and failure reports with their exception, for a named rate source.
 */
package net.torvitec.exchanger.infrastructure.rates.source;

import net.torvitec.exchanger.domain.model.rate.RateSourceName;

public interface RatesTelemetry {
    void reportSuccess(RateSourceName rateSource);

    void reportFailure(RateSourceName rateSource, Exception ex);
}
