/*
 * Contract for reporting, per chart range, whether a repository fetch succeeded or failed, with
 * its exception.
 */
package net.torvitec.exchanger.infrastructure.chart;

import net.torvitec.exchanger.domain.model.chart.ChartRange;

public interface ChartTelemetryIface {
    void reportRepositorySuccess(ChartRange range);
    void reportRepositoryFailure(ChartRange range, Exception cause);
}
