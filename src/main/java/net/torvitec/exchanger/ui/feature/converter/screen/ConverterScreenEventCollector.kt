/*
 * Turns converter UI events collected from a flow into navigation or a browser launch. Every
 * navigation branch clears focus before calling AppNavigation, so no input field stays focused
 * once the route changes. The browser branch leaves focus alone and hands the URL and the activity
 * to WebBrowserUtils.
 */
package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector
import net.torvitec.exchanger.ExchangerActivity
import net.torvitec.exchanger.ui.feature.converter.ConverterUiEvent
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.utils.WebBrowserUtils

internal class ConverterScreenEventCollector(
    private val focusManager: FocusManager,
    private val appNavigation: AppNavigation,
    private val activity: ExchangerActivity,
) : FlowCollector<ConverterUiEvent> {

    override suspend fun emit(value: ConverterUiEvent) {
        // Each event carries only the fields its target needs: a pair and amount to replace the
        // converter, a pair for charts, a code and quantity for the amount calculator, a pair and
        // quantity for the rate calculator, and a mode for the chooser.
        when (value) {
            is ConverterUiEvent.ReplaceConverterScreen -> {
                focusManager.clearFocus()
                appNavigation.replaceConverter(value.pair, value.amount)
            }
            is ConverterUiEvent.NavigateToCharts -> {
                focusManager.clearFocus()
                appNavigation.openCharts(value.pair)
            }
            is ConverterUiEvent.NavigateToAmountCalculator -> {
                focusManager.clearFocus()
                appNavigation.openAmountCalculator(value.code, value.quantity)
            }
            is ConverterUiEvent.NavigateToRateCalculator -> {
                focusManager.clearFocus()
                appNavigation.openRateCalculator(value.pair, value.quantity)
            }
            is ConverterUiEvent.NavigateToChooser -> {
                focusManager.clearFocus()
                appNavigation.openChooser(value.mode)
            }
            is ConverterUiEvent.OpenWebBrowser -> {
                WebBrowserUtils.INSTANCE.openBrowser(activity, value.url)
            }
        }
    }
}
