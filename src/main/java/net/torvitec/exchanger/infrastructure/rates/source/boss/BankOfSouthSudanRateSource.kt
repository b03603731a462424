/*
 * Scrapes a USD to SSP rate from an HTML page and returns it as one SSP price against a USD base.
 * fetchPrices loads serverUrl plus /exchange-rates with Jsoup under the timeout. It keeps the
 * first five-cell table row that contains USD and reads that row's fifth-column cell. A numeric
 * value is reported to telemetry and the log as a success. Any other value, or any fetch error, is
 * reported as a failure and rethrown as RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.boss

import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

import net.torvitec.exchanger.application.service.RateSource
import net.torvitec.exchanger.domain.code.Code
import net.torvitec.exchanger.domain.model.rate.RateSourceName.SeekingAlpha
import net.torvitec.exchanger.domain.model.code.Code.SSP
import net.torvitec.exchanger.domain.model.code.Code.USD
import net.torvitec.exchanger.domain.rates.Price
import net.torvitec.exchanger.domain.rates.RateSourceName
import net.torvitec.exchanger.domain.rates.RateSourcePrices
import net.torvitec.exchanger.infrastructure.rates.source.RatesException
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry
import net.torvitec.exchanger.infrastructure.system.service.LogService

import org.jsoup.Jsoup

class BankOfSouthSudanRateSource(private val serverUrl: String,
                                 private val ratesTelemetry: RatesTelemetry,
                                 private val logService: LogService,
                                 private val timeout: Duration) : RateSource {
    override val base: Code = USD
    override val name: RateSourceName = RateSourceName.BankOfSouthSudan

    /**
     * matches needs the whole string to fit: 1234.56 or -5 pass, but 1,234.56 or a value with
     * surrounding text fails.
     */
    private val numericRegex: Regex by lazy { Regex("-?\\d+(\\.\\d+)?") }

    private fun isNumeric(value: String) = numericRegex.matches(value)

    override fun supported(): Set<Code> = setOf(SSP)

    override fun fetchPrices(): RateSourcePrices {
        try {
            val connection = Jsoup.connect(serverUrl + "/exchange-rates")
            // Jsoup's timeout takes an int of milliseconds, so a 30-second Duration becomes 30000.
            val doc = connection.timeout(timeout.toMillis().toInt()).get()
            val rows = doc.select("table#tablepress-6 tbody tr")
                .filter { it.childrenSize() == 5 }
                .filter { it.getElementsContainingText("USD").size > 0 }

            val firstRate = rows.firstOrNull()

            val rate = firstRate?.getElementsByClass("column-5")?.firstOrNull()?.text()

            // A missing row or cell leaves rate null. orEmpty stops the check from throwing, and
            // the failed match sends it to the else branch.
            return if (isNumeric(rate.orEmpty())) {
                val code = SSP
                val value = Price(code, BigDecimal(rate))

                // Telemetry names the SSP source SeekingAlpha; the adapters log it as the Bank of
                // South Sudan event.
                ratesTelemetry.reportSuccess(SeekingAlpha)
                logService.info("Fetch rates success from $name")

                val base = USD
                val timestamp = Instant.now()
                RateSourcePrices(name, base, timestamp, listOf(value))
            } else {
                throw RatesException("Failed to parse exchange rates table")
            }
        } catch (ex: Exception) {
            ratesTelemetry.reportFailure(SeekingAlpha, ex)
            // This also catches the parse failure thrown above, so that failure is reported and
            // wrapped in a new RatesException.
            throw RatesException(ex)
        }
    }
}
