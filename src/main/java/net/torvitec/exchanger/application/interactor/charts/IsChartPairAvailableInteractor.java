/*
 * Checks chart availability for a whole code pair by forwarding it to the CodePair overload of the
 * repository's isAvailable.
 */
package net.torvitec.exchanger.application.interactor.charts;

import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository;

public final class IsChartPairAvailableInteractor {

    private final ChartAvailabilityRepository chartAvailabilityRepository;

    public IsChartPairAvailableInteractor(ChartAvailabilityRepository chartAvailabilityRepository) {
        this.chartAvailabilityRepository = chartAvailabilityRepository;
    }

    /**
     * Nothing here checks the two codes individually; any such logic belongs to the repository.
     */
    public final boolean invoke(CodePair pair) {
        return chartAvailabilityRepository.isAvailable(pair);
    }
}
