/*
 * Answers whether chart data can be requested for a single code, a pair of codes, or a pair over a
 * chart range, using one fixed lookup table. Each code in the table is tagged with the ranges it
 * supports: either day, week and month, or only week and month. A pair passes only when its base
 * and its quote both pass the same check. A code missing from the table fails every check. The
 * table is built once per instance and never changes, so the calls need no particular order.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.availability

import net.torvitec.exchanger.domain.charts.ChartRange
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.code.CodePair
import net.torvitec.exchanger.infrastructure.charts.source.ChartAvailability

class YahooChartAvailability : ChartAvailability {

    /**
     * Two tiers of support, and only one-day checks tell them apart. The first tier adds the
     * one-day range on top of the week and month ranges that both tiers share.
     */
    private enum class YahooAvailability { DayWeekMonth, WeekMonth }

    /**
     * Maps each code to its tier. Being in this table is what makes a code available at all; its
     * tier matters only for one-day charts. Adding a code means choosing its tier. Leaving a code
     * out makes every isAvailable variant return false for it and for any pair that contains it.
     * mapOf keeps the last value when a key repeats, so a duplicate entry would quietly replace
     * the earlier tier.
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
            Code.MRU to YahooAvailability.WeekMonth,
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
            Code.VED to YahooAvailability.DayWeekMonth,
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
            Code.CLF to YahooAvailability.WeekMonth)

    /**
     * Checks only that the code is in the table, so a listed code passes whatever its tier. This
     * overload takes no range into account.
     */
    override fun isAvailable(code: Code) = index.keys.contains(code)

    /**
     * Both sides must be listed. For example, a pair of USD and AFN passes here because both keys
     * exist, even though AFN has no one-day support.
     */
    override fun isAvailable(pair: CodePair) = isAvailable((pair.base)) && isAvailable((pair.quote))

    /**
     * Passes each side to the private per-code range check, which Kotlin picks by overload
     * resolution on the (Code, ChartRange) parameters. With USD and AFN, OneDay gives true &&
     * false = false, while OneWeek gives true && true = true.
     */
    override fun isAvailable(pair: CodePair, range: ChartRange) = isAvailable(pair.base, range) && isAvailable(pair.quote, range)

    /**
     * Maps a range to the tier it requires. Any range other than the three listed falls to the
     * else branch and is reported unavailable for every code, listed or not.
     */
    private fun isAvailable(code: Code, range: ChartRange): Boolean {
        return when (range) {
            // For an unlisted code the map lookup returns null, which never equals DayWeekMonth,
            // so the code fails here without a separate presence check.
            ChartRange.OneDay -> index[code] == YahooAvailability.DayWeekMonth
            // Week and month accept either tier, so only presence in the table is checked.
            ChartRange.OneWeek -> index.keys.contains(code)
            ChartRange.OneMonth -> index.keys.contains(code)
            else -> false
        }
    }
}
