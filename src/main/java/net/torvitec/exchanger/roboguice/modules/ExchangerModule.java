/*
 * Guice bindings for the app: reads and writes of stored data both resolve to the
 * preferences-based storage class, and chart requests resolve to the Yahoo chart service, so
 * injected code never names these classes.
 */
package net.torvitec.exchanger.roboguice.modules;

import com.google.inject.AbstractModule;

import net.torvitec.exchanger.charts.ChartService;
import net.torvitec.exchanger.charts.yahoo.YahooChartService;
import net.torvitec.exchanger.infrastructure.storage.PreferencesDataStorage;
import net.torvitec.exchanger.infrastructure.storage.ReadableDataStorage;
import net.torvitec.exchanger.infrastructure.storage.WriteableDataStorage;

public class ExchangerModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(ReadableDataStorage.class).to(PreferencesDataStorage.class);
        bind(WriteableDataStorage.class).to(PreferencesDataStorage.class);
        bind(ChartService.class).to(YahooChartService.class);
    }
}
