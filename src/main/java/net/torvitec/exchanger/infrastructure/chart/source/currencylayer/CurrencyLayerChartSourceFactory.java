/*
 * Builds the CurrencyLayer ChartSource from a caller-supplied offline source and online source,
 * adding its own new DatestampValueFilter. A private constructor leaves INSTANCE as the only
 * instance.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer;

import net.torvitec.exchanger.infrastructure.chart.ChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.PairOfflineChartSource;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.OnlineChartSource;

import org.jetbrains.annotations.NotNull;

public final class CurrencyLayerChartSourceFactory {

    public static final CurrencyLayerChartSourceFactory INSTANCE = new CurrencyLayerChartSourceFactory();

    private CurrencyLayerChartSourceFactory() {
    }

    public ChartSource create(@NotNull PairOfflineChartSource offlineChartSource,
                              @NotNull OnlineChartSource onlineChartSource) {
        if (offlineChartSource == null) throw new NullPointerException();
        if (onlineChartSource == null) throw new NullPointerException();

        // The constructor takes the online source first and the offline source second, the reverse
        // of this method's parameters.
        return new CurrencyLayerChartSource(onlineChartSource, offlineChartSource, new DatestampValueFilter());
    }
}
