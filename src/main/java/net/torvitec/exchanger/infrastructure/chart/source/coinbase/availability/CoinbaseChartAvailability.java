/*
 * Answers which currencies, pairs and chart ranges the Coinbase chart source can serve, using
 * fixed sets built once in the constructor. Pair checks accept either orientation by also testing
 * codePair.swap(). toAdjusted maps a requested pair to the orientation held in the set, so callers
 * check isAvailable first and then adjust. A range counts only together with an available pair.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase.availability;

import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_DAY;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_MONTH;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_WEEK;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_YEAR;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.SIX_MONTH;
import static net.torvitec.exchanger.domain.model.code.Code.BCH;
import static net.torvitec.exchanger.domain.model.code.Code.BTC;
import static net.torvitec.exchanger.domain.model.code.Code.ETC;
import static net.torvitec.exchanger.domain.model.code.Code.ETH;
import static net.torvitec.exchanger.domain.model.code.Code.EUR;
import static net.torvitec.exchanger.domain.model.code.Code.GBP;
import static net.torvitec.exchanger.domain.model.code.Code.LTC;
import static net.torvitec.exchanger.domain.model.code.Code.USD;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.exception.IllegalPairException;
import net.torvitec.exchanger.infrastructure.chart.source.ChartAvailability;

import org.jetbrains.annotations.NotNull;

public final class CoinbaseChartAvailability implements ChartAvailability {

    /**
     * Holds one orientation per market, such as BTC/USD but not USD/BTC; membership relies on
     * CodePair's equals and hashCode.
     */
    private final Set<CodePair> pairs;

    private final Set<Code> codes;

    private final List<ChartRange> ranges;

    public CoinbaseChartAvailability() {
        codes = ArraysKt.toSet(new Code[]{USD, EUR, GBP, BCH, BTC, ETC, ETH, LTC});
        pairs = ArraysKt.toSet(new CodePair[]{new CodePair(BTC, USD), new CodePair(BTC, EUR),
                new CodePair(BTC, GBP), new CodePair(BCH, USD), new CodePair(BCH, BTC),
                new CodePair(BCH, EUR), new CodePair(BCH, GBP), new CodePair(ETC, EUR), new CodePair(ETC, USD),
                new CodePair(ETC, GBP),
                new CodePair(ETH, USD), new CodePair(ETH, BTC), new CodePair(ETH, EUR), new CodePair(ETH, GBP),
                new CodePair(LTC, USD),
                new CodePair(LTC, BTC), new CodePair(LTC, EUR), new CodePair(LTC, GBP), new CodePair(ETC, BTC)});

        // Any range not listed here, whatever the pair, makes the range overload of isAvailable
        // return false.
        ranges = CollectionsKt.listOf(new ChartRange[]{ONE_DAY, ONE_WEEK, ONE_MONTH, SIX_MONTH, ONE_YEAR});
    }

    @Override
    public boolean isAvailable(@NotNull CodePair codePair) {
        if (codePair == null) throw new NullPointerException();

        // Example: USD/BTC is not stored, but its swap BTC/USD is, so the result is true.
        return pairs.contains(codePair) || pairs.contains(codePair.swap());
    }

    @Override
    public boolean isAvailable(@NotNull Code code) {
        if (code == null) throw new NullPointerException();

        return codes.contains(code);
    }

    @Override
    public boolean isAvailable(@NotNull CodePair codePair, @NotNull ChartRange range) {
        if (codePair == null) throw new NullPointerException();
        if (range == null) throw new NullPointerException();

        // The pair and the range are checked independently, so every listed range is accepted for
        // every available pair.
        return isAvailable(codePair) && ranges.contains(range);
    }

    @NotNull
    public final CodePair toAdjusted(@NotNull CodePair codePair) {
        if (codePair == null) throw new NullPointerException();

        // A pair already in its stored orientation is returned unchanged; ETH/EUR stays ETH/EUR,
        // while EUR/ETH falls through to the swap and becomes ETH/EUR.
        if (pairs.contains(codePair)) return codePair;

        CodePair swapped = codePair.swap();
        if (pairs.contains(swapped)) return swapped;

        // Reached only when neither orientation is stored, so callers should confirm
        // isAvailable(codePair) before adjusting.
        throw new IllegalPairException();
    }
}
