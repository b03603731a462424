/*
 * Receives the success or failure of each rates() call, per source.
 */
package net.torvitec.exchanger.rates.source

interface RatesTelemetry {
    fun reportSuccess(source: RateSource)
    fun reportFailure(source: RateSource, exception: Exception)
}
