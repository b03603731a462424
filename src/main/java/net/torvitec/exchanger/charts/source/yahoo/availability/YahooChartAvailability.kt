/*
 * Answers whether charts exist for a code, for a pair, or for a pair over a range, using a fixed
 * table that gives each supported code one of two availability levels. Any code in the table
 * counts as available, and a pair needs both of its codes. For ranges, one day requires both codes
 * at the day-week-month level, while one week and one month only need both codes listed. Any other
 * range is refused. The class keeps no state beyond that table.
 */
package net.torvitec.exchanger.charts.source.yahoo.availability

import net.torvitec.exchanger.application.domain.Code
import net.torvitec.exchanger.application.domain.CodePair
import net.torvitec.exchanger.charts.model.ChartRange
import net.torvitec.exchanger.charts.source.ChartAvailability

class YahooChartAvailability() : ChartAvailability {
    /**
     * An entry at either level makes a code available; a code missing from the table gives null
     * and so returns false.
     */
    override fun isAvailable(code: Code) = index.get(code) != null

    /**
     * Checks only that both codes are listed and ignores their levels, so a pair of two week-month
     * codes passes here but fails for the one-day range.
     */
    override fun isAvailable(pair: CodePair): Boolean {
        return isAvailable(pair.base) && isAvailable(pair.quote)
    }

    /**
     * Both sides must pass the same range check. For example, EUR with BDT for OneDay gives true
     * && false, which is false, while for OneWeek both are listed and the result is true. The
     * quote is not checked when the base fails.
     */
    override fun isAvailable(pair: CodePair, range: ChartRange): Boolean {
        return isAvailable(pair.base, range) && isAvailable(pair.quote, range)
    }

    /**
     * The else branch makes every ChartRange value not named here unavailable, so supporting
     * another range means adding a branch.
     */
    private fun isAvailable(code: Code, range: ChartRange) = when (range) {
        // Only DayWeekMonth entries qualify; an unlisted code yields null, which is not equal to
        // DayWeekMonth, so the result is false.
        ChartRange.OneDay -> index.get(code) == YahooAvailability.DayWeekMonth
        // Week and month only need the code to be listed, so both levels pass.
        ChartRange.OneWeek -> index.containsKey(code)
        ChartRange.OneMonth -> index.containsKey(code)
        else -> false
    }

    /**
     * DayWeekMonth permits the day, week and month ranges, and WeekMonth permits only week and
     * month, as checked in the range check above.
     */
    private enum class YahooAvailability {
        DayWeekMonth,
        WeekMonth,
    }

    /**
     * Declared after the methods but filled in the constructor, so it is ready before any method
     * can be called. If a code were listed twice, mapOf would keep the later entry. USD, the pair
     * source's pivot, is at the DayWeekMonth level, so a USD side never blocks a one-day chart.
     */
    private val index = mapOf(
        Code.AFN to YahooAvailability.WeekMonth,
        Code.ARS to YahooAvailability.DayWeekMonth,
        Code.AUD to YahooAvailability.DayWeekMonth,
        Code.BDT to YahooAvailability.WeekMonth,
        Code.BIF to YahooAvailability.WeekMonth,
        Code.BND to YahooAvailability.DayWeekMonth,
        Code.BOB to YahooAvailability.WeekMonth,
        Code.BRL to YahooAvailability.DayWeekMonth,
        Code.BYN to YahooAvailability.WeekMonth,
        Code.CAD to YahooAvailability.DayWeekMonth,
        Code.CHF to YahooAvailability.DayWeekMonth,
        Code.CLP to YahooAvailability.DayWeekMonth,
        Code.CNY to YahooAvailability.DayWeekMonth,
        Code.COP to YahooAvailability.DayWeekMonth,
        Code.CRC to YahooAvailability.WeekMonth,
        Code.CZK to YahooAvailability.DayWeekMonth,
        Code.DKK to YahooAvailability.DayWeekMonth,
        Code.DOP to YahooAvailability.WeekMonth,
        Code.DZD to YahooAvailability.DayWeekMonth,
        Code.EGP to YahooAvailability.WeekMonth,
        Code.EUR to YahooAvailability.DayWeekMonth,
        Code.GBP to YahooAvailability.DayWeekMonth,
        Code.GHS to YahooAvailability.WeekMonth,
        Code.GNF to YahooAvailability.WeekMonth,
        Code.GTQ to YahooAvailability.WeekMonth,
        Code.GYD to YahooAvailability.WeekMonth,
        Code.HKD to YahooAvailability.DayWeekMonth,
        Code.HNL to YahooAvailability.WeekMonth,
        Code.HTG to YahooAvailability.WeekMonth,
        Code.HUF to YahooAvailability.DayWeekMonth,
        Code.IDR to YahooAvailability.WeekMonth,
        Code.ILS to YahooAvailability.DayWeekMonth,
        Code.INR to YahooAvailability.DayWeekMonth,
        Code.IQD to YahooAvailability.WeekMonth,
        Code.IRR to YahooAvailability.WeekMonth,
        Code.JMD to YahooAvailability.WeekMonth,
        Code.JPY to YahooAvailability.DayWeekMonth,
        Code.KES to YahooAvailability.WeekMonth,
        Code.KHR to YahooAvailability.WeekMonth,
        Code.KPW to YahooAvailability.WeekMonth,
        Code.KRW to YahooAvailability.DayWeekMonth,
        Code.KWD to YahooAvailability.WeekMonth,
        Code.KYD to YahooAvailability.WeekMonth,
        Code.KZT to YahooAvailability.WeekMonth,
        Code.LAK to YahooAvailability.WeekMonth,
        Code.LBP to YahooAvailability.WeekMonth,
        Code.LKR to YahooAvailability.WeekMonth,
        Code.LRD to YahooAvailability.WeekMonth,
        Code.LYD to YahooAvailability.WeekMonth,
        Code.MAD to YahooAvailability.DayWeekMonth,
        Code.MDL to YahooAvailability.WeekMonth,
        Code.MKD to YahooAvailability.DayWeekMonth,
        Code.MMK to YahooAvailability.WeekMonth,
        Code.MNT to YahooAvailability.WeekMonth,
        Code.MOP to YahooAvailability.DayWeekMonth,
        Code.MUR to YahooAvailability.WeekMonth,
        Code.MVR to YahooAvailability.WeekMonth,
        Code.MWK to YahooAvailability.WeekMonth,
        Code.MXN to YahooAvailability.DayWeekMonth,
        Code.MYR to YahooAvailability.WeekMonth,
        Code.MZN to YahooAvailability.DayWeekMonth,
        Code.NAD to YahooAvailability.DayWeekMonth,
        Code.NOK to YahooAvailability.DayWeekMonth,
        Code.NZD to YahooAvailability.DayWeekMonth,
        Code.PEN to YahooAvailability.DayWeekMonth,
        Code.PGK to YahooAvailability.WeekMonth,
        Code.PHP to YahooAvailability.DayWeekMonth,
        Code.PKR to YahooAvailability.WeekMonth,
        Code.PLN to YahooAvailability.DayWeekMonth,
        Code.PYG to YahooAvailability.WeekMonth,
        Code.QAR to YahooAvailability.WeekMonth,
        Code.RON to YahooAvailability.DayWeekMonth,
        Code.RUB to YahooAvailability.DayWeekMonth,
        Code.RWF to YahooAvailability.WeekMonth,
        Code.SCR to YahooAvailability.WeekMonth,
        Code.SDG to YahooAvailability.WeekMonth,
        Code.SEK to YahooAvailability.DayWeekMonth,
        Code.SGD to YahooAvailability.DayWeekMonth,
        Code.SLL to YahooAvailability.WeekMonth,
        Code.SRD to YahooAvailability.WeekMonth,
        Code.STD to YahooAvailability.DayWeekMonth,
        Code.SYP to YahooAvailability.WeekMonth,
        Code.SZL to YahooAvailability.DayWeekMonth,
        Code.THB to YahooAvailability.DayWeekMonth,
        Code.TND to YahooAvailability.DayWeekMonth,
        Code.TOP to YahooAvailability.DayWeekMonth,
        Code.TRY to YahooAvailability.DayWeekMonth,
        Code.TTD to YahooAvailability.WeekMonth,
        Code.TWD to YahooAvailability.DayWeekMonth,
        Code.TZS to YahooAvailability.WeekMonth,
        Code.UAH to YahooAvailability.WeekMonth,
        Code.UGX to YahooAvailability.WeekMonth,
        Code.USD to YahooAvailability.DayWeekMonth,
        Code.UYU to YahooAvailability.WeekMonth,
        Code.VES to YahooAvailability.DayWeekMonth,
        Code.VND to YahooAvailability.WeekMonth,
        Code.VUV to YahooAvailability.WeekMonth,
        Code.WST to YahooAvailability.DayWeekMonth,
        Code.YER to YahooAvailability.WeekMonth,
        Code.ZAR to YahooAvailability.DayWeekMonth,
        Code.ZMW to YahooAvailability.WeekMonth,
        Code.XAG to YahooAvailability.DayWeekMonth,
        Code.XAU to YahooAvailability.DayWeekMonth,
        Code.XPD to YahooAvailability.DayWeekMonth,
        Code.XPT to YahooAvailability.DayWeekMonth,
        Code.XCP to YahooAvailability.DayWeekMonth,
        Code.XBZ to YahooAvailability.DayWeekMonth,
        Code.XCL to YahooAvailability.DayWeekMonth,
        Code.CLF to YahooAvailability.WeekMonth,
        Code.MRO to YahooAvailability.WeekMonth)
}
