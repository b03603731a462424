/*
 * Retrieves the chart Series for a code pair over a chart range. Both arguments go straight to the
 * chart repository, and its Series comes back with no transformation.
 */
package net.torvitec.exchanger.application.interactor.charts;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.chart.Series;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.ChartRepository;

public final class GetChartSeriesInteractor {

    private final ChartRepository chartRepository;

    public GetChartSeriesInteractor(ChartRepository chartRepository) {
        this.chartRepository = chartRepository;
    }

    /**
     * There are no checks on the pair or range here, so any rejection or failure comes from the
     * repository.
     */
    public final Series invoke(CodePair pair, ChartRange range) {
        return chartRepository.retrieve(pair, range);
    }
}
