/*
 * Registers the chart objects as Koin singletons on whatever module this object is invoked with.
 * Each definition is a lambda run in the resolving scope, so get() inside it looks up a
 * constructor argument by its declared type. The three availability sources and ChartTelemetry
 * feed ChartAvailabilityRepository. ChartRepository draws on chart services, a network status
 * service and the same telemetry, and the two renderers take no arguments. Single definitions are
 * built on first request, so the order of registration in invoke does not decide construction
 * order.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.fragment.charts.bar.BarChartRenderer
import net.torvitec.exchanger.fragment.charts.line.LineChartRenderer
import net.torvitec.exchanger.infrastructure.charts.repository.ChartAvailabilityRepository
import net.torvitec.exchanger.infrastructure.charts.repository.ChartRepository
import net.torvitec.exchanger.infrastructure.charts.source.coinbase.availability.CoinbaseChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.availability.CurrencyLayerChartAvailability
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.availability.YahooChartAvailability
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry

import org.koin.core.definition.Definition
import org.koin.core.module.Module

internal object ChartsModule : (Module) -> Unit {
    private val CoinbaseChartAvailabilityDefinition: Definition<CoinbaseChartAvailability> = {
        CoinbaseChartAvailability()
    }

    private val YahooChartAvailabilityDefinition: Definition<YahooChartAvailability> = {
        YahooChartAvailability()
    }

    private val CurrencyLayerChartAvailabilityDefinition: Definition<CurrencyLayerChartAvailability> = {
        CurrencyLayerChartAvailability()
    }

    /**
     * Needs all three availability singletons plus ChartTelemetry, and each get() fails at
     * resolution if its type has no definition in the running Koin graph.
     */
    private val ChartAvailabilityRepositoryDefinition: Definition<ChartAvailabilityRepository> = {
        ChartAvailabilityRepository(
            coinbaseChartAvailability = get(),
            yahooChartAvailability = get(),
            currencyLayerChartAvailability = get(),
            telemetry = get())
    }

    private val ChartTelemetryDefinition: Definition<ChartTelemetry> = {
        ChartTelemetry(eventTelemetry = get())
    }

    private val ChartRepositoryDefinition: Definition<ChartRepository> = {
        ChartRepository(
            coinbaseChartService = get(),
            yahooChartService = get(),
            currencyLayerChartService = get(),
            networkStatusService = get(),
            telemetry = get())
    }

    private val LineChartRendererDefinition: Definition<LineChartRenderer> = {
        LineChartRenderer()
    }

    private val BarChartRendererDefinition: Definition<BarChartRenderer> = {
        BarChartRenderer()
    }

    /**
     * Every type is registered once here, so each later get() of it returns the one shared
     * instance.
     */
    override fun invoke(module: Module) {
        module.single(definition = CoinbaseChartAvailabilityDefinition)
        module.single(definition = YahooChartAvailabilityDefinition)
        module.single(definition = CurrencyLayerChartAvailabilityDefinition)
        module.single(definition = ChartAvailabilityRepositoryDefinition)
        module.single(definition = ChartTelemetryDefinition)
        module.single(definition = ChartRepositoryDefinition)
        module.single(definition = LineChartRendererDefinition)
        module.single(definition = BarChartRendererDefinition)
    }
}
