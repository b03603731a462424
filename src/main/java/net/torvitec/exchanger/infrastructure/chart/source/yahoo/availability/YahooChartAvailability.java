/*
 * Decides whether chart data can be offered for a currency code or a pair of codes, using a fixed
 * table that maps each supported code to one of two availability levels. A code missing from the
 * table is unavailable for every range. A code mapped to DayWeekMonth supports the one-day,
 * one-week and one-month ranges, while WeekMonth supports only week and month. Pair checks require
 * both the base and the quote code to pass, so one unsupported side rejects the whole pair. The
 * table is built when an instance is created and is only read afterwards, so no call order is
 * required.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.availability;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.torvitec.exchanger.domain.model.chart.ChartRange;
import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.code.CodePair;
import net.torvitec.exchanger.infrastructure.chart.source.ChartAvailability;

public final class YahooChartAvailability implements ChartAvailability {

    /**
     * Keys are codes and values are their availability levels. Kotlin's mapOf returns a read-only
     * map, and if a code were listed twice, the later entry's value would win. Adding a code here
     * makes it available for week and month at least, and mapping it to DayWeekMonth also enables
     * the one-day range.
     */
    private final Map<Code, YahooAvailability> index = MapsKt.mapOf(
        TuplesKt.to(Code.AFN, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.ARS, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.AUD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.BDT, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.BIF, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.BND, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.BOB, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.BRL, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.BYN, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.CAD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.CHF, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.CLP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.CNY, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.COP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.CRC, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.CZK, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.DKK, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.DOP, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.DZD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.EGP, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.EUR, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.GBP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.GHS, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.GNF, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.GTQ, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.GYD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.HKD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.HNL, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.HTG, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.HUF, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.IDR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.ILS, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.INR, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.IQD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.IRR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.JMD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.JPY, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.KES, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.KHR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.KPW, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.KRW, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.KWD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.KYD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.KZT, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.LAK, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.LBP, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.LKR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.LRD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.LYD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MAD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.MDL, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MKD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.MMK, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MNT, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MOP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.MRU, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MUR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MVR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MWK, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MXN, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.MYR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.MZN, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.NAD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.NOK, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.NZD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.PEN, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.PGK, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.PHP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.PKR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.PLN, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.PYG, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.QAR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.RON, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.RUB, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.RWF, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SCR, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SDG, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SEK, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.SGD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.SLL, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SRD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SYP, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.SZL, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.THB, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.TND, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.TOP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.TRY, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.TTD, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.TWD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.TZS, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.UAH, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.UGX, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.USD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.UYU, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.VES, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.VND, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.VUV, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.WST, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.YER, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.ZAR, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.ZMW, YahooAvailability.WeekMonth),
        TuplesKt.to(Code.XAG, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XAU, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XPD, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XPT, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XCP, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XBZ, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.XCL, YahooAvailability.DayWeekMonth),
        TuplesKt.to(Code.CLF, YahooAvailability.WeekMonth)
    );

    /**
     * A one-day range requires an exact DayWeekMonth entry. A missing code makes get return null,
     * so the comparison is false. For example, AUD with ONE_DAY gives true, AFN with ONE_DAY gives
     * false because it maps to WeekMonth, and AFN with ONE_WEEK gives true because membership is
     * enough.
     */
    private boolean isAvailable(Code code, ChartRange range) {
        switch (range) {
            case ONE_DAY:
                return index.get(code) == YahooAvailability.DayWeekMonth;
            case ONE_WEEK:
            case ONE_MONTH:
                return index.containsKey(code);
        }
        // Any ChartRange constant without a case above ends up here and is reported unavailable
        // for every code. A new range therefore needs its own case before any chart can use it.
        return false;
    }

    @Override
    public boolean isAvailable(CodePair pair) {
        // Rejects null before the pair is read, throwing a NullPointerException that carries no
        // message.
        if (pair == null) throw new NullPointerException();

        // Only checks table membership, so WeekMonth codes pass here. AFN/USD is therefore
        // available even though its one-day chart is not. The && operator skips the quote lookup
        // when the base already fails.
        return isAvailable(pair.getBase()) && isAvailable(pair.getQuote());
    }

    @Override
    public boolean isAvailable(CodePair pair, ChartRange range) {
        // Both arguments are checked up front because the private helper switches on the range,
        // and a null range would fail there less clearly.
        if (pair == null) throw new NullPointerException();
        if (range == null) throw new NullPointerException();

        // Each side is tested against the same range. For EUR/AFN with ONE_DAY, EUR passes as
        // DayWeekMonth but AFN fails as WeekMonth, so the result is false. With ONE_WEEK, both are
        // present, so the result is true.
        return isAvailable(pair.getBase(), range) && isAvailable(pair.getQuote(), range);
    }

    @Override
    public boolean isAvailable(Code code) {
        if (code == null) throw new NullPointerException();

        // Only presence matters here, not the level, which gives the same answer as the ONE_WEEK
        // and ONE_MONTH ranges.
        return index.containsKey(code);
    }

    /**
     * Holds the two levels a table entry can take. Code compares them by identity, not by ordinal,
     * so reordering the constants does not change any result.
     */
    public enum YahooAvailability {
        DayWeekMonth,
        WeekMonth;

        /**
         * Wraps the constants once, when the class is initialised, as a Kotlin EnumEntries list in
         * declaration order.
         */
        private static final /* synthetic */ EnumEntries ENTRIES = EnumEntriesKt.enumEntries(YahooAvailability.values());

        /**
         * Returns that shared list rather than building a new array on each call, unlike values().
         */
        public static /* synthetic */ EnumEntries getEntries() {
            return ENTRIES;
        }
    }
}
