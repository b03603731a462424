/*
 * Answers chart-availability questions by first mapping each code through the fixed-rate
 * repository and then asking three provider checkers in turn, stopping at the first that says yes.
 * A code that has a fixed rate is replaced by that rate's quote code, so it is charted through the
 * code it is tied to. Pairs for which isSymmetrical is true are never available and have no
 * ranges. findRanges is built on the pair-and-range check by testing every ChartRange entry.
 */
package net.torvitec.exchanger.infrastructure.chart.repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.domain.model.rate.Rate;
import net.torvitec.exchanger.infrastructure.chart.ChartAvailabilityRepository;
import net.torvitec.exchanger.infrastructure.chart.source.ChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability.CoinbaseChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.availability.CurrencyLayerChartAvailability;
import net.torvitec.exchanger.infrastructure.chart.source.yahoo.availability.YahooChartAvailability;
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository;

import kotlin.collections.CollectionsKt;

public final class FixedRateChartAvailabilityRepository implements ChartAvailabilityRepository {

    /**
     * Set at construction in Coinbase, Yahoo, CurrencyLayer order. The loops return on the first
     * match, so the order decides only which checker is asked first, not the boolean result.
     */
    private final List<ChartAvailability> availabilities;
    private final FixedRateRepository fixedRateRepository;

    public FixedRateChartAvailabilityRepository(CoinbaseChartAvailability coinbaseAvailability,
                                                YahooChartAvailability yahooAvailability,
                                                CurrencyLayerChartAvailability currencyLayerAvailability,
                                                FixedRateRepository fixedRateRepository) {
        Objects.requireNonNull(coinbaseAvailability);
        Objects.requireNonNull(yahooAvailability);
        Objects.requireNonNull(currencyLayerAvailability);
        this.fixedRateRepository = Objects.requireNonNull(fixedRateRepository);

        availabilities = CollectionsKt.listOf(new ChartAvailability[]{coinbaseAvailability, yahooAvailability, currencyLayerAvailability});
    }

    @Override
    public boolean isAvailable(CodePair pair, ChartRange range) {
        Objects.requireNonNull(pair);
        Objects.requireNonNull(range);

        // The symmetry test runs on the pair as given, before its codes are resolved through fixed
        // rates.
        if (pair.isSymmetrical()) {
            return false;
        }

        // Example: if the fixed-rate repository holds a rate for X quoting Y, the pair X/Z is
        // checked as Y/Z. A code without a rate is left unchanged.
        final CodePair adjusted = resolve(pair);

        for (ChartAvailability availability : availabilities) {
            if (availability.isAvailable(adjusted, range)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isAvailable(CodePair pair) {
        Objects.requireNonNull(pair);

        if (pair.isSymmetrical()) {
            return false;
        }

        CodePair adjusted = resolve(pair);

        for (ChartAvailability availability : availabilities) {
            if (availability.isAvailable(adjusted)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isAvailable(Code code) {
        Objects.requireNonNull(code);

        // A single code gets no symmetry test and is resolved in the same way as each side of a
        // pair.
        final Code adjusted = resolve(code);

        for (ChartAvailability availability : availabilities) {
            if (availability.isAvailable(adjusted)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public List<ChartRange> findRanges(CodePair pair) {
        Objects.requireNonNull(pair);

        if (pair.isSymmetrical()) {
            return Collections.emptyList();
        }

        // Each ChartRange entry is tested through the pair-and-range overload in turn, so the
        // result keeps the entries' order and resolution is repeated once per range.
        final Iterable<ChartRange> ranges = ChartRange.getEntries();

        final List<ChartRange> available = new ArrayList<>();
        for (ChartRange item : ranges) {
            if (isAvailable(pair, item)) {
                available.add(item);
            }
        }

        // Returns a new mutable list, which is empty when no provider serves any range.
        return available;
    }

    private CodePair resolve(CodePair pair) {
        final Code resolvedBase = resolve(pair.getBase());
        final Code resolvedQuote = resolve(pair.getQuote());

        return new CodePair(resolvedBase, resolvedQuote);
    }

    /**
     * Takes a single step only: if the quote code has a fixed rate of its own, it is not resolved
     * further. When there is no rate, or the rate has no quote, the code itself is returned, so a
     * non-null code never resolves to null.
     */
    private Code resolve(Code code) {
        final Rate rate = fixedRateRepository.findRate(code);
        if (rate != null && rate.getQuote() != null) {
            return rate.getQuote();
        } else {
            return code;
        }
    }
}
