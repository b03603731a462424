/*
 * Turns chooser UI events from a flow into navigation and browser actions for the search screen. A
 * completed selection first pops the search route off the back stack. It then hands the chosen
 * code to the closing call that matches the chooser mode fixed at construction. Other events open
 * the banknotes screen or an external info page, and a search-button click is ignored.
 */
package net.torvitec.exchanger.ui.feature.search

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.extension.grokipediaUrlResource
import net.torvitec.exchanger.extension.wikipediaUrlResource
import net.torvitec.exchanger.ui.feature.chooser.ChooserUiEvent
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.SearchRoute
import net.torvitec.exchanger.utils.WebBrowserUtils

internal class SearchScreenChooserCollector(
    private val appNavigation: AppNavigation,
    private val route: SearchRoute,
    private val mode: ChooserMode,
    private val context: Context,
) : FlowCollector<ChooserUiEvent> {
    override suspend fun emit(value: ChooserUiEvent) {
        when (value) {
            is ChooserUiEvent.SelectionComplete -> {
                // If popping the search route yields null, the selection is dropped and no close
                // call is made; otherwise the returned route is what each close call receives.
                val optRoute = appNavigation.popBackStack(route) ?: return
                // The mode chosen at construction decides which screen receives the code; for
                // example, CHART_TO goes to the charts quote chooser.
                when (mode) {
                    ChooserMode.ADD_FAVOURITE -> appNavigation.closeAddFavouriteChooser(
                        optRoute,
                        value.code
                    )

                    ChooserMode.CONVERTER_FROM -> appNavigation.closeConverterFromChooser(
                        optRoute,
                        value.code
                    )

                    ChooserMode.CONVERTER_TO -> appNavigation.closeConverterToChooser(
                        optRoute,
                        value.code
                    )

                    ChooserMode.CHART_FROM -> appNavigation.closeChartsBaseChooser(
                        optRoute,
                        value.code
                    )

                    ChooserMode.CHART_TO -> appNavigation.closeChartsQuoteChooser(
                        optRoute,
                        value.code
                    )

                    ChooserMode.BANKNOTES_FOR ->
                        appNavigation.closeBanknotesChooser(optRoute, value.code)
                }
            }

            is ChooserUiEvent.NavigateToBanknotes ->
                appNavigation.openBanknotes(value.code)

            // The search screen has no search button of its own to react to.
            is ChooserUiEvent.SearchButtonClicked -> Unit

            is ChooserUiEvent.OpenGrokipedia -> {
                // Nothing happens when no Grokipedia URL resolves for the code, since the browser
                // is opened only for a non-null URL.
                val infoUrl = value.code.grokipediaUrlResource(context)
                if (infoUrl != null) WebBrowserUtils.INSTANCE.openBrowser(context, infoUrl)
            }

            is ChooserUiEvent.OpenWikipedia -> {
                val infoUrl = value.code.wikipediaUrlResource(context)
                if (infoUrl != null) WebBrowserUtils.INSTANCE.openBrowser(context, infoUrl)
            }
        }
    }
}
