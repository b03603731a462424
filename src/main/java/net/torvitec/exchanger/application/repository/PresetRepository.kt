/*
 * Maps each supported country to an ordered shortlist of currency codes, held in a fixed map
 * inside the companion object and read through a single lookup function. The map is built once
 * when the companion object is initialized and never changes afterwards, so every caller shares
 * the same lists with no setup or call order needed. Each list opens with the country's own
 * currency, followed by six other codes in the order given.
 */
package net.torvitec.exchanger.application.repository

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.country.Country

class PresetRepository {

    companion object {
        /**
         * Twenty countries are covered, each with exactly seven codes; euro-area countries all
         * start with EUR, and the lists differ in which other codes appear, for example Italy's
         * list has no USD.
         */
        private val Presets = mapOf(
            // Australia
            Country.AU to listOf(Code.AUD, Code.USD, Code.GBP, Code.EUR, Code.NZD, Code.JPY, Code.CAD),

            // Brazil
            Country.BR to listOf(Code.BRL, Code.USD, Code.EUR, Code.GBP, Code.CAD, Code.JPY, Code.CHF),

            // Canada
            Country.CA to listOf(Code.CAD, Code.USD, Code.EUR, Code.GBP, Code.AUD, Code.JPY, Code.CHF),

            // Switzerland
            Country.CH to listOf(Code.CHF, Code.EUR, Code.USD, Code.GBP, Code.JPY, Code.CAD, Code.AUD),

            // China
            Country.CN to listOf(Code.CNY, Code.USD, Code.JPY, Code.EUR, Code.GBP, Code.CAD, Code.AUD),

            // Germany
            Country.DE to listOf(Code.EUR, Code.USD, Code.GBP, Code.CHF, Code.AUD, Code.CAD, Code.JPY),

            // France
            Country.FR to listOf(Code.EUR, Code.USD, Code.GBP, Code.CHF, Code.CAD, Code.AUD, Code.JPY),

            // United Kingdom
            Country.GB to listOf(Code.GBP, Code.EUR, Code.USD, Code.JPY, Code.CHF, Code.CAD, Code.AUD),

            // Hong Kong
            Country.HK to listOf(Code.HKD, Code.JPY, Code.USD, Code.GBP, Code.EUR, Code.AUD, Code.CNY),

            // Italy
            Country.IT to listOf(Code.EUR, Code.GBP, Code.CHF, Code.JPY, Code.AUD, Code.CAD, Code.NZD),

            // India
            Country.IN to listOf(Code.INR, Code.GBP, Code.USD, Code.EUR, Code.CAD, Code.AUD, Code.CHF),

            // Japan
            Country.JP to listOf(Code.JPY, Code.USD, Code.EUR, Code.GBP, Code.AUD, Code.CNY, Code.CAD),

            // South Korea
            Country.KR to listOf(Code.KRW, Code.USD, Code.EUR, Code.JPY, Code.GBP, Code.AUD, Code.CHF),

            // Malaysia
            Country.MY to listOf(Code.MYR, Code.USD, Code.GBP, Code.EUR, Code.JPY, Code.AUD, Code.SGD),

            // Netherlands
            Country.NL to listOf(Code.EUR, Code.USD, Code.GBP, Code.CHF, Code.JPY, Code.AUD, Code.CAD),

            // New Zealand
            Country.NZ to listOf(Code.NZD, Code.USD, Code.AUD, Code.EUR, Code.GBP, Code.JPY, Code.CAD),

            // Poland
            Country.PL to listOf(Code.PLN, Code.EUR, Code.USD, Code.GBP, Code.CHF, Code.CAD, Code.AUD),

            // Russia
            Country.RU to listOf(Code.RUB, Code.USD, Code.EUR, Code.GBP, Code.CHF, Code.JPY, Code.AUD),

            // Singapore
            Country.SG to listOf(Code.SGD, Code.USD, Code.MYR, Code.AUD, Code.GBP, Code.JPY, Code.EUR),

            // United States
            Country.US to listOf(Code.USD, Code.EUR, Code.GBP, Code.CAD, Code.JPY, Code.AUD, Code.CHF),
        )

        /**
         * A country missing from the map yields an empty list rather than null, so callers can
         * iterate without a check; for example Country.AU returns AUD first and CAD last, in the
         * order written above.
         */
        fun findPresets(country: Country): List<Code> = Presets[country] ?: emptyList()
    }
}
