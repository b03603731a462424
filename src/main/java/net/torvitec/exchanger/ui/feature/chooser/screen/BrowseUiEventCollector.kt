/*
 * Routes chooser UI events, collected from a flow, to navigation or to the browser, using the
 * mode, route and context given at construction. A search click opens search in the same mode. A
 * finished selection closes the chooser through the close call that matches the mode, passing the
 * route and the chosen code. A banknotes event opens banknotes for the code. The two encyclopedia
 * events resolve a URL from the code and open the browser only when one resolves.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.extension.grokipediaUrlResource
import net.torvitec.exchanger.extension.wikipediaUrlResource
import net.torvitec.exchanger.ui.feature.chooser.ChooserUiEvent
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.ChooserRoute
import net.torvitec.exchanger.utils.WebBrowserUtils

internal class BrowseUiEventCollector(
    private val appNavigation: AppNavigation,
    private val mode: ChooserMode,
    private val route: ChooserRoute,
    private val context: Context
) : FlowCollector<ChooserUiEvent> {
    override suspend fun emit(value: ChooserUiEvent) {
        when (value) {
            is ChooserUiEvent.SearchButtonClicked -> {
                appNavigation.openSearch(mode = mode)
            }

            is ChooserUiEvent.SelectionComplete -> when (mode) {
                ChooserMode.ADD_FAVOURITE -> appNavigation.closeAddFavouriteChooser(route, value.code)
                ChooserMode.CONVERTER_FROM -> appNavigation.closeConverterFromChooser(route, value.code)
                ChooserMode.CONVERTER_TO -> appNavigation.closeConverterToChooser(route, value.code)
                ChooserMode.CHART_FROM -> appNavigation.closeChartsBaseChooser(route, value.code)
                ChooserMode.CHART_TO -> appNavigation.closeChartsQuoteChooser(route, value.code)
                ChooserMode.BANKNOTES_FOR -> appNavigation.closeBanknotesChooser(route, value.code)
            }

            is ChooserUiEvent.NavigateToBanknotes -> {
                appNavigation.openBanknotes(code = value.code)
            }

            is ChooserUiEvent.OpenGrokipedia -> {
                // When the code yields no URL, the event is dropped without any feedback.
                value.code.grokipediaUrlResource(context)
                    ?.let { url ->
                        WebBrowserUtils.INSTANCE.openBrowser(context, url)
                    }
            }

            is ChooserUiEvent.OpenWikipedia -> {
                // Same as above: a null URL means no browser is opened.
                value.code.wikipediaUrlResource(context)
                    ?.let { url ->
                        WebBrowserUtils.INSTANCE.openBrowser(context, url)
                    }
            }
        }
    }
}
