/*
 * Declares one Koin module of lazily created singletons that hold the app's state. Each of five
 * feature areas (application, converter, chart, banknote, chooser) gets a flows holder, a loader
 * and a persistence object, and its flows and loader are given the same fallback value from
 * AppConfig. Search, rates and notification state get only a flows holder.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.ApplicationStateLoader
import net.torvitec.exchange.application.state.ApplicationStatePersistence
import net.torvitec.exchange.application.state.NotificationStateFlows
import net.torvitec.exchange.application.state.RatesStateFlows
import net.torvitec.exchange.application.state.SearchStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import net.torvitec.exchange.application.state.banknote.BanknoteStateLoader
import net.torvitec.exchange.application.state.banknote.BanknoteStatePersistence
import net.torvitec.exchange.application.state.chart.ChartStateFlows
import net.torvitec.exchange.application.state.chart.ChartStateLoader
import net.torvitec.exchange.application.state.chart.ChartStatePersistence
import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchange.application.state.chooser.ChooserStateLoader
import net.torvitec.exchange.application.state.chooser.ChooserStatePersistence
import net.torvitec.exchange.application.state.converter.ConverterStateFlows
import net.torvitec.exchange.application.state.converter.ConverterStateLoader
import net.torvitec.exchange.application.state.converter.ConverterStatePersistence
import net.torvitec.exchanger.application.AppConfig
import org.koin.dsl.module

object State {
    /**
     * The module value is built once, on first access to State. Each single is created on first
     * request and then shared by everyone who injects that type.
     */
    val state = module {
        single { ApplicationStateFlows(AppConfig.fallbackState) }
        // get() resolves the constructor argument by its type from any loaded module. If nothing
        // provides that type, Koin throws when the loader is first requested.
        single { ApplicationStateLoader(get(), AppConfig.fallbackState) }
        single { ApplicationStatePersistence(get()) }

        // The same three-part pattern repeats for each feature, each with its own fallback.
        single { ConverterStateFlows(AppConfig.fallbackConverterState) }
        single { ConverterStateLoader(get(), AppConfig.fallbackConverterState) }
        single { ConverterStatePersistence(get()) }

        single { ChartStateFlows(AppConfig.fallbackChartState) }
        single { ChartStateLoader(get(), AppConfig.fallbackChartState) }
        single { ChartStatePersistence(get()) }

        single { BanknoteStateFlows(AppConfig.fallbackBanknoteState) }
        single { BanknoteStateLoader(get(), AppConfig.fallbackBanknoteState) }
        single { BanknoteStatePersistence(get()) }

        single { ChooserStateFlows(AppConfig.fallbackChooserState) }
        single { ChooserStateLoader(get(), AppConfig.fallbackChooserState) }
        single { ChooserStatePersistence(get()) }

        // These three take no fallback, and nothing here registers a loader or persistence for
        // them.
        single { SearchStateFlows() }
        single { RatesStateFlows() }
        single { NotificationStateFlows() }
    }
}
