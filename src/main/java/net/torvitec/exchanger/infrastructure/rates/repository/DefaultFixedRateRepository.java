/*
 * Holds a constant table of rates, each from a base code to a quote code at a fixed value, and
 * serves it through FixedRateRepository. Three lazily built values share this one table: the rate
 * list is built on first demand, and both the code list and the base-code index read it through
 * getRates. Whichever getter runs first therefore also triggers building the rates, and after that
 * every call returns the cached objects.
 */
package net.torvitec.exchanger.infrastructure.rates.repository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.Rate;
import net.torvitec.exchanger.infrastructure.rate.FixedRateRepository;
import net.torvitec.exchanger.util.math.MoreMath;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultFixedRateRepository implements FixedRateRepository {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so each value is built once even when
     * first touched from several threads; the lambdas hand this to the static builders.
     */
    private final Lazy ratesLazy = LazyKt.lazy(() -> {
        return buildRates(this);
    });
    private final Lazy codesLazy = LazyKt.lazy(() -> {
        return buildCodes(this);
    });
    /**
     * Keyed by base code for findRate and built only on the first lookup.
     */
    private final Lazy indexLazy = LazyKt.lazy(() -> {
        return buildIndex(this);
    });

    private final Map<Code, Rate> getIndex() {
        return (Map) indexLazy.getValue();
    }

    /**
     * Projects each rate to its base code in list order, so getCodes lists the 61 bases from AED
     * to XPTG; codes such as USD or EUR that occur only as quotes are not included.
     */
    private static final List buildCodes(DefaultFixedRateRepository repository) {
        Iterable<Rate> rates = repository.getRates();
        // getRates returns a List, so its exact size is used as the initial capacity; the default
        // of 10 applies only to iterables that are not collections.
        List<Code> codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rates, 10));
        
        for (Rate rate : rates) {
            codes.add(rate.getBase());
        }
        
        return codes;
    }

    private static final Map buildIndex(DefaultFixedRateRepository repository) {
        Iterable<Rate> rates = repository.getRates();
        // mapCapacity scales the count by the 0.75 load factor so filling the map never rehashes:
        // 61 rates give 61 / 0.75 + 1, truncated to 82, which is above the floor of 16.
        int capacity = Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rates, 10)), 16);
        Map<Code, Rate> index = new LinkedHashMap<>(capacity);
        
        for (Rate rate : rates) {
            // A repeated base would overwrite its earlier entry here while getCodes would still
            // list it twice, so each base must appear once in the table.
            index.put(rate.getBase(), rate);
        }
        
        return index;
    }

    // Currencies pegged to another currency at a fixed rate.
    private static final List buildRates(DefaultFixedRateRepository repository) {
        // Each entry reads base, quote, value: BAM, BGN and DEM all map to EUR at 1.95583, and
        // XAGG, XAUG, XPDG and XPTG map to XAG, XAU, XPD and XPT at the same 31.103477. Values are
        // written as strings so their decimal digits reach MoreMath.toBigDecimal unchanged.
        return CollectionsKt.listOf(new Rate[]{
                repository.toRate(Code.AED, Code.USD, "3.6725"),
                repository.toRate(Code.AWG, Code.USD, "1.79"),
                repository.toRate(Code.BAM, Code.EUR, "1.95583"),
                repository.toRate(Code.BBD, Code.USD, "2.0"),
                repository.toRate(Code.BHD, Code.USD, "0.376"),
                repository.toRate(Code.BMD, Code.USD, "1.0"),
                repository.toRate(Code.BSD, Code.USD, "1.0"),
                repository.toRate(Code.BTN, Code.INR, "1.0"),
                repository.toRate(Code.BZD, Code.USD, "2.0"),
                repository.toRate(Code.CUC, Code.USD, "1.0"),
                repository.toRate(Code.CUP, Code.USD, "25.0"),
                repository.toRate(Code.DJF, Code.USD, "177.721"),
                repository.toRate(Code.ERN, Code.USD, "15.0"),
                repository.toRate(Code.FKP, Code.GBP, "1.0"),
                repository.toRate(Code.GIP, Code.GBP, "1.0"),
                repository.toRate(Code.JOD, Code.USD, "0.709"),
                repository.toRate(Code.KMF, Code.EUR, "491.96775"),
                repository.toRate(Code.NPR, Code.INR, "1.6"),
                repository.toRate(Code.OMR, Code.USD, "0.384497"),
                repository.toRate(Code.PAB, Code.USD, "1.0"),
                repository.toRate(Code.SAR, Code.USD, "3.75"),
                repository.toRate(Code.SLE, Code.SLL, "0.001"),
                repository.toRate(Code.SHP, Code.GBP, "1.0"),
                repository.toRate(Code.STN, Code.EUR, "24.5"),
                repository.toRate(Code.VED, Code.VES, "0.000001"),
                repository.toRate(Code.XAF, Code.EUR, "655.957"),
                repository.toRate(Code.XCD, Code.USD, "2.7"),
                repository.toRate(Code.XCG, Code.USD, "1.79"),
                repository.toRate(Code.XOF, Code.EUR, "655.957"),
                repository.toRate(Code.XPF, Code.EUR, "119.331742"),
                repository.toRate(Code.ANG, Code.USD, "1.79"),
                repository.toRate(Code.ATS, Code.EUR, "13.7603"),
                repository.toRate(Code.BEF, Code.EUR, "40.3399"),
                repository.toRate(Code.BGN, Code.EUR, "1.95583"),
                repository.toRate(Code.CYP, Code.EUR, "0.585274"),
                repository.toRate(Code.DEM, Code.EUR, "1.95583"),
                repository.toRate(Code.ECS, Code.USD, "25000.0"),
                repository.toRate(Code.EEK, Code.EUR, "15.6466"),
                repository.toRate(Code.ESP, Code.EUR, "166.386"),
                repository.toRate(Code.FIM, Code.EUR, "5.94573"),
                repository.toRate(Code.FRF, Code.EUR, "6.55957"),
                repository.toRate(Code.GRD, Code.EUR, "340.75"),
                repository.toRate(Code.HRK, Code.EUR, "7.53450"),
                repository.toRate(Code.IEP, Code.EUR, "0.787564"),
                repository.toRate(Code.ITL, Code.EUR, "1936.27"),
                repository.toRate(Code.LTL, Code.EUR, "3.4528"),
                repository.toRate(Code.LVL, Code.EUR, "0.702804"),
                repository.toRate(Code.LUF, Code.EUR, "40.3399"),
                repository.toRate(Code.MCF, Code.EUR, "6.55957"),
                repository.toRate(Code.MTL, Code.EUR, "0.42930"),
                repository.toRate(Code.NLG, Code.EUR, "2.20371"),
                repository.toRate(Code.PTE, Code.EUR, "200.482"),
                repository.toRate(Code.SIT, Code.EUR, "239.64"),
                repository.toRate(Code.SKK, Code.EUR, "30.126"),
                repository.toRate(Code.SML, Code.EUR, "1936.27"),
                repository.toRate(Code.SVC, Code.USD, "8.75"),
                repository.toRate(Code.VAL, Code.EUR, "1936.27"),
                repository.toRate(Code.XAGG, Code.XAG, "31.103477"),
                repository.toRate(Code.XAUG, Code.XAU, "31.103477"),
                repository.toRate(Code.XPDG, Code.XPD, "31.103477"),
                repository.toRate(Code.XPTG, Code.XPT, "31.103477")
        });
    }

    /**
     * Reads no instance state; the rate keeps the argument order, so toRate(AED, USD, "3.6725")
     * yields a Rate with base AED, quote USD and value 3.6725.
     */
    private final Rate toRate(Code base, Code quote, String value) {
        BigDecimal bigDecimal = MoreMath.Companion.toBigDecimal(value);
        return new Rate(base, quote, bigDecimal);
    }

    @Nullable
    @Override
    public Rate findRate(@NotNull Code code) {
        // Lookup is by base code only: findRate(AED) returns the AED to USD rate, while
        // findRate(USD) returns null because USD appears only as a quote.
        return (Rate) getIndex().get(code);
    }

    @NotNull
    @Override
    public List<Rate> getRates() {
        // Returns the same cached list on every call; the first call runs buildRates.
        return (List) ratesLazy.getValue();
    }

    @NotNull
    @Override
    public List<Code> getCodes() {
        // The first call builds the code list from getRates, so it may also build the rates.
        return (List) codesLazy.getValue();
    }
}
