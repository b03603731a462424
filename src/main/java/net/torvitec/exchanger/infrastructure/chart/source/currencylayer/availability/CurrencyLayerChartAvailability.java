/*
 * Decides what the CurrencyLayer chart source can serve from a fixed set of currency codes and a
 * fixed set of ranges. There is no list of pairs: any pair whose base and quote are both in the
 * code set is available, in either order. The range overload also requires the range to be listed.
 * ONE_DAY is not listed, so no pair is available at that range.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.availability;

import static net.torvitec.exchanger.domain.model.chart.ChartRange.FIVE_YEAR;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.MAXIMUM;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_MONTH;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_WEEK;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.ONE_YEAR;
import static net.torvitec.exchanger.domain.model.chart.ChartRange.SIX_MONTH;
import static net.torvitec.exchanger.domain.model.code.Code.*;

import java.util.Set;

import kotlin.collections.ArraysKt;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.source.ChartAvailability;

import org.jetbrains.annotations.NotNull;

public final class CurrencyLayerChartAvailability implements ChartAvailability {

    /**
     * This set alone decides which pairs are available: adding a code here makes it pairable with
     * every other listed code.
     */
    private final Set<Code> codes = ArraysKt.toSet(new Code[]{
            AED, AFN, ALL, AMD, ANG, AOA, ARS, AUD, AWG, AZN,
            BAM, BBD, BDT, BGN, BHD, BIF, BMD, BND, BOB, BRL,
            BSD, BTC, BTN, BWP, BYN, BZD,
            CAD, CDF, CHF, CLF, CLP, CNY, COP, CRC, CUC, CUP,
            CVE, CZK,
            DJF, DKK, DOP, DZD,
            EGP, ERN, ETB, EUR,
            FJD, FKP,
            GBP, GEL, GHS, GIP, GMD, GNF, GTQ, GYD,
            HKD, HNL, HRK, HTG, HUF,
            IDR, ILS, INR, IQD, IRR, ISK,
            JMD, JOD, JPY,
            KES, KGS, KHR, KMF, KPW, KRW, KWD, KYD, KZT,
            LAK, LBP, LKR, LRD, LSL, LTL, LVL, LYD,
            MAD, MDL, MGA, MKD, MMK, MNT, MOP, MRU, MUR, MVR,
            MWK, MXN, MYR, MZN,
            NAD, NGN, NIO, NOK, NPR, NZD,
            OMR,
            PAB, PEN, PGK, PHP, PKR, PLN, PYG,
            QAR,
            RON, RSD, RUB, RWF,
            SAR, SBD, SCR, SDG, SEK, SGD, SHP, SLL, SOS, SRD,
            STN, SVC, SYP, SZL,
            THB, TJS, TMT, TND, TOP, TRY, TTD,
            TWD, TZS,
            UAH, UGX, USD, UYU, UZS,
            VND, VUV,
            WST,
            XAF, XAG, XAU, XCD, XDR, XOF, XPF,
            YER,
            ZAR, ZMW
    });

    /**
     * Example: EUR/JPY with ONE_DAY is rejected because ONE_DAY is missing here, even though both
     * codes are listed.
     */
    private final Set<ChartRange> ranges = ArraysKt.toSet(
            new ChartRange[]{ONE_WEEK, ONE_MONTH, SIX_MONTH, ONE_YEAR, FIVE_YEAR, MAXIMUM});

    @Override
    public boolean isAvailable(@NotNull Code code) {
        if (code == null) throw new NullPointerException();

        return codes.contains(code);
    }

    @Override
    public boolean isAvailable(@NotNull CodePair codePair) {
        if (codePair == null) throw new NullPointerException();

        // Example: EUR/JPY is true because both codes are listed, while a pair with an unlisted
        // code on either side is false.
        return isAvailable(codePair.getBase()) && isAvailable(codePair.getQuote());
    }

    @Override
    public boolean isAvailable(@NotNull CodePair pair, @NotNull ChartRange range) {
        if (pair == null) throw new NullPointerException();
        if (range == null) throw new NullPointerException();

        // The result equals isAvailable(pair) combined with ranges.contains(range); each half
        // checks the range with its own code.
        return isAvailable(pair.getBase(), range) && isAvailable(pair.getQuote(), range);
    }

    /**
     * Has no null checks of its own; both arguments come from the public overload, which has
     * already rejected nulls.
     */
    private boolean isAvailable(@NotNull Code code, @NotNull ChartRange range) {
        return codes.contains(code) && ranges.contains(range);
    }
}
