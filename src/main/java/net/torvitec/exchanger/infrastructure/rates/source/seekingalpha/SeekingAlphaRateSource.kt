/*
 * Scrapes a single USD-to-SSP price from an HTML page with Jsoup and returns it as prices quoted
 * against USD. fetchPrices reads the element tagged as the symbol price and checks it against a
 * numeric pattern. It then reports success to telemetry and logs; any failure is reported and
 * rethrown as RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.seekingalpha

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.model.rate.Price
import net.torvitec.exchanger.domain.model.rate.RateSourceName
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices
import net.torvitec.exchanger.infrastructure.rate.RateSource
import net.torvitec.exchanger.infrastructure.rates.source.RatesException
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.system.service.LogService

import org.jsoup.Jsoup

class SeekingAlphaRateSource(private val serverUrl: String,
                             private val ratesTelemetry: RatesTelemetry,
                             private val logService: LogService,
                             private val timeout: Duration) : RateSource {

    override fun getName() = RateSourceName.SeekingAlpha
    override fun getBase() = Code.USD

    /**
     * Accepts an optional minus sign, digits with commas in any position and an optional decimal
     * part, so "1,234.50" matches but "" or "N/A" does not.
     */
    private val numericRegex by lazy { "-?(\\d|,)+(\\.\\d+)?".toRegex() }

    override fun supported(): Set<Code> = setOf(Code.SSP)

    override fun fetchPrices(): RateSourcePrices {
        try {
            val url = "$serverUrl/symbol/USD:SSP"
            val connection = Jsoup.connect(url).timeout(timeout.toMillis().toInt())
            val symbolPriceElement = connection.get().select("span[data-test-id='symbol-price']")
            val value = symbolPriceElement.text()

            if (!isNumeric(value)) {
                throw  RatesException("Failed to parse symbol price")
            }

            // Commas are stripped before parsing, so "1,234.50" becomes the double 1234.5 and then
            // a BigDecimal.
            val prices = listOf(Price(Code.SSP, BigDecimal(value.replace(",", "").toDouble())))

            ratesTelemetry.reportSuccess(name)
            logService.info("Fetch rates success from $name")

            return RateSourcePrices(name, base, Instant.now(), prices)
        } catch (e: Exception) {
            ratesTelemetry.reportFailure(name, e)
            throw RatesException(e)
        }
    }

    private fun isNumeric(value: String) = numericRegex.matches(value)
}
