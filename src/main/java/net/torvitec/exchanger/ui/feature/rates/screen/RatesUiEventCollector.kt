/*
 * Turns each RatesUiEvent collected from a flow into a side effect. Most cases call one
 * AppNavigation method with the event's fields. The browser cases open a URL through
 * WebBrowserUtils using the held Context. The wiki cases first resolve a URL from the event's code
 * and skip the rest when that lookup yields null.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.extension.grokipediaUrlResource
import net.torvitec.exchanger.extension.wikipediaUrlResource
import net.torvitec.exchanger.ui.feature.rates.RatesUiEvent
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.utils.WebBrowserUtils

class RatesUiEventCollector(private val appNavigation: AppNavigation,
                            private val context: Context,
) : FlowCollector<RatesUiEvent> {
    override suspend fun emit(value: RatesUiEvent) {
        when (value) {
            is RatesUiEvent.OpenFavourites -> appNavigation.openFavourites()
            is RatesUiEvent.OpenCalculator -> appNavigation.openAmountCalculator(value.code, value.quantity)
            is RatesUiEvent.OpenConverter -> appNavigation.openConverter(value.pair, value.amount)
            is RatesUiEvent.OpenCharts -> appNavigation.openCharts(value.pair)
            is RatesUiEvent.OpenBanknotes -> appNavigation.openBanknotes(value.code)
            is RatesUiEvent.OpenChooser -> appNavigation.openChooser(value.mode)
            is RatesUiEvent.OpenWebBrowser -> WebBrowserUtils.INSTANCE.openBrowser(context, value.url)
            is RatesUiEvent.OpenWikipedia -> {
                // A null result from wikipediaUrlResource drops the event silently, so no browser
                // opens and nothing is reported.
                value.code.wikipediaUrlResource(context)?.let { url ->
                    WebBrowserUtils.INSTANCE.openBrowser(context, url)
                }
            }
            is RatesUiEvent.OpenGrokipedia -> {
                // Follows the same null rule as the Wikipedia case, using grokipediaUrlResource
                // instead.
                value.code.grokipediaUrlResource(context)?.let { url ->
                    WebBrowserUtils.INSTANCE.openBrowser(context, url)
                }
            }
        }
    }
}
