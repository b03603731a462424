/*
 * Contract for fetching one currency's offline series over a chart range, returning a non-null
 * series for non-null arguments.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;

import org.jetbrains.annotations.NotNull;

public interface OfflineChartSource {
    @NotNull
    OfflineSeries retrieve(@NotNull Code code, @NotNull ChartRange timeScope);
}
