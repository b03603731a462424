/*
 * Narrows a ranked list of codes according to the chooser mode. Both chart modes keep only codes
 * the chart availability repository reports as available, and the banknote mode keeps only codes
 * the banknote availability repository contains. Any other mode passes the list through unchanged.
 * Filtering keeps the input order.
 */
package net.torvitec.exchanger.application.search.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.torvitec.exchanger.domain.model.chooser.ChooserMode;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository;
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository;

public final class SearchFilterService {
    private final ChartAvailabilityRepository chartAvailabilityRepository;
    private final BanknoteAvailabilityRepository banknoteAvailabilityRepository;

    public SearchFilterService(
            ChartAvailabilityRepository chartAvailabilityRepository,
            BanknoteAvailabilityRepository banknoteAvailabilityRepository
    ) {
        this.chartAvailabilityRepository = chartAvailabilityRepository;
        this.banknoteAvailabilityRepository = banknoteAvailabilityRepository;
    }

    /**
     * The two filtering branches always build a new list, which is empty when no code passes the
     * check.
     */
    public final List<Code> filterByMode(List<? extends Code> codes, ChooserMode mode) {
        // A null mode throws NullPointerException here, because a Java switch on an enum reads its
        // ordinal.
        switch (mode) {
            case CHART_FROM:
            case CHART_TO: {
                final Iterable source = codes;
                final Collection filtered = new ArrayList();
                for (Object element : source) {
                    final Code it = (Code) element;
                    final boolean isNotCryptoCurrency = chartAvailabilityRepository.isAvailable(it);
                    if (isNotCryptoCurrency) {
                        filtered.add(element);
                    }
                }
                return (List<Code>) filtered;
            }

            case BANKNOTES_FOR: {
                final Iterable source = codes;
                final Collection filtered = new ArrayList();
                for (Object element : source) {
                    final Code it = (Code) element;
                    final boolean isNotCryptoCurrency = banknoteAvailabilityRepository.contains(it);
                    if (isNotCryptoCurrency) {
                        filtered.add(element);
                    }
                }
                return (List<Code>) filtered;
            }
        }

        // Modes without a case return the same list instance rather than a copy.
        return (List<Code>) codes;
    }
}
