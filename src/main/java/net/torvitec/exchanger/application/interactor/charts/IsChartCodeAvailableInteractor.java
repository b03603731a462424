/*
 * Checks chart availability for a single code by calling the chart availability repository. The
 * Code overload of isAvailable is chosen by the argument's static type.
 */
package net.torvitec.exchanger.application.interactor.charts;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository;

public final class IsChartCodeAvailableInteractor {

    private final ChartAvailabilityRepository chartAvailabilityRepository;

    public IsChartCodeAvailableInteractor(ChartAvailabilityRepository chartAvailabilityRepository) {
        this.chartAvailabilityRepository = chartAvailabilityRepository;
    }

    /**
     * Pair-level checks go through IsChartPairAvailableInteractor, which calls the CodePair
     * overload instead.
     */
    public final boolean invoke(Code code) {
        return chartAvailabilityRepository.isAvailable(code);
    }
}
