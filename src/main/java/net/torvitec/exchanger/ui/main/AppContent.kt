/*
 * Builds the app's top-level screen: a modal wide navigation rail beside a NavDisplay that maps
 * each route type on a mutable back stack to its screen, with an optional bottom banner below.
 * AppContent owns the back stack, the rail state and a snackbar host. It seeds the stack from
 * resolveStartRoute and hands the stack and an expand callback to one AppNavigation, which both
 * the rail and every screen then use. Routes carry plain strings, which each NavDisplay entry
 * parses into Code, ChartRange, ChooserMode or BigDecimal values when shown.
 * NotificationSnackbarEffect collects the view model's notifications for as long as AppContent
 * stays composed, and effectiveRailRoute decides which rail item is highlighted.
 */
package net.torvitec.exchanger.ui.main

import android.content.res.Configuration
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalWideNavigationRail
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.WideNavigationRailItem
import androidx.compose.material3.WideNavigationRailItemDefaults
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.rememberWideNavigationRailState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.AppConfig.BanknotesConfig
import net.torvitec.exchanger.config.AppConfig.ChartsConfig
import net.torvitec.exchanger.config.AppConfig.ConverterConfig
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.billing.UserEntitlement
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.notification.Notification
import net.torvitec.exchanger.domain.model.settings.StartScreen
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.common.LocalSnackbarHostState
import net.torvitec.exchanger.ui.common.LocalUserEntitlement
import net.torvitec.exchanger.ui.common.notification.NotificationMessageService
import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.feature.banknotes.BanknotesScreen
import net.torvitec.exchanger.ui.feature.calculator.CalculatorMode
import net.torvitec.exchanger.ui.feature.calculator.screen.CalculatorScreen
import net.torvitec.exchanger.ui.feature.charts.screen.ChartsScreen
import net.torvitec.exchanger.ui.feature.chooser.screen.BrowseScreen
import net.torvitec.exchanger.ui.feature.converter.screen.ConverterScreen
import net.torvitec.exchanger.ui.feature.favourites.screen.FavouritesScreen
import net.torvitec.exchanger.ui.feature.rates.screen.RatesScreen
import net.torvitec.exchanger.ui.feature.search.SearchScreen
import net.torvitec.exchanger.ui.feature.settings.screen.SettingsScreen
import net.torvitec.exchanger.ui.feature.slideshow.screen.SlideshowScreen
import net.torvitec.exchanger.ui.navigation.AmountCalculatorRoute
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.BanknotesRoute
import net.torvitec.exchanger.ui.navigation.ChartsRoute
import net.torvitec.exchanger.ui.navigation.ChooserRoute
import net.torvitec.exchanger.ui.navigation.ConverterRoute
import net.torvitec.exchanger.ui.navigation.FavouritesRoute
import net.torvitec.exchanger.ui.navigation.RateCalculatorRoute
import net.torvitec.exchanger.ui.navigation.RatesRoute
import net.torvitec.exchanger.ui.navigation.SearchRoute
import net.torvitec.exchanger.ui.navigation.SettingsRoute
import net.torvitec.exchanger.ui.navigation.SlideshowRoute
import org.koin.compose.koinInject
import java.math.BigDecimal

/**
 * Root composable for the activity content. It reads consent, session and entitlement state to
 * decide whether the bottom banner appears. It builds the back stack from startActionId and the
 * saved start screen, and replaces the stack whenever startActionId changes. It wires the rail,
 * the notification effect and NavDisplay to the same AppNavigation instance. The snackbar host is
 * exposed only inside the content column, so screens can show snackbars but the rail cannot reach
 * it.
 */
@Composable
fun AppContent(
    model: ActivityViewModel,
    consentViewModel: ConsentViewModel,
    startActionId: String?,
) {
    // Consent state is used only to pass its consentStatus to the bottom banner.
    val consentState by consentViewModel.consentState.collectAsState()
    val isInitialSession by model.isInitialSession.collectAsState()
    val userEntitlement = LocalUserEntitlement.current
    // The comparison with false treats a null session flag like true. For example, null or true
    // hides the banner, and false with a Standard entitlement shows it. A Premium entitlement
    // hides the banner whatever the session flag is.
    val showBottomBanner = isInitialSession == false && userEntitlement !is UserEntitlement.Premium

    // Remembered so the same host survives recomposition. Both the notification effect and the
    // screens, via the composition local, post to this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    NotificationSnackbarEffect(
        notifications = model.notifications,
        snackbarHostState = snackbarHostState,
        onUndoRemoveFavourite = model::onUndoRemoveFavourite
    )

    // The rail state and scope are shared with ExchangerNavigationRail and the AppNavigation
    // callback. Expand and collapse are suspending calls, so they must run in a coroutine tied to
    // this composition.
    val navigationRailState = rememberWideNavigationRailState()
    val coroutineScope = rememberCoroutineScope()

    val startScreen by model.startScreen.collectAsState()
    // Recomputed on every recomposition, but the remembered stack below keeps only the first
    // value. A later change to startScreen therefore does not reset navigation.
    val startRoute = resolveStartRoute(startActionId, startScreen, model.initialConverterPair, model.initialConverterAmount)
    // A snapshot-state list, so NavDisplay and the rail's selection recompose when entries are
    // pushed or popped. The element type is Any because route classes share no common type here.
    val backStack = remember { mutableStateListOf<Any>(startRoute) }

    // Also runs on first composition, where it just replaces the single entry with the same route.
    // When startActionId changes, for example after a new launch action, the whole history is
    // dropped and the newly resolved route becomes the only entry.
    LaunchedEffect(startActionId) {
        backStack.clear()
        backStack.add(startRoute)
    }

    // Remembered once, it keeps the first backStack and coroutineScope. Its callback expands the
    // rail without waiting for the expansion to finish.
    val navigation = remember {
        AppNavigation(backStack) {
            coroutineScope.launch {
                navigationRailState.expand()
            }
        }
    }

    // The rail comes first in the Row. Because hideOnCollapse is set, it takes no visible space
    // while collapsed.
    Row {
        ExchangerNavigationRail(
            navigationRailState = navigationRailState,
            coroutineScope = coroutineScope,
            navigation = navigation,
            model = model
        )

        // Screens read LocalSnackbarHostState from here. The rail is composed outside this
        // provider.
        CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // weight(1f) gives NavDisplay all the height the banner does not take. When the
                // banner is not shown, bottom padding equal to the navigation bar inset is added
                // so content clears the system bar. This padding depends only on showBottomBanner,
                // so a banner hidden for a landscape slideshow adds no padding. The onBack
                // reference is remembered per navigation so its identity stays stable across
                // recompositions. The saveable-state decorator keeps each entry's saved UI state,
                // and the ViewModel decorator gives each entry its own ViewModel store. A
                // predictive back gesture cross-fades the screens over 700 ms.
                NavDisplay(
                    backStack = backStack,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .then(
                            if (showBottomBanner) Modifier else Modifier.padding(
                                bottom = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
                            )
                        ),
                    onBack = remember(navigation) { navigation::onBack },
                    entryDecorators = listOf(
                        rememberSaveableStateHolderNavEntryDecorator(),
                        rememberViewModelStoreNavEntryDecorator()
                    ),
                    predictivePopTransitionSpec = {
                        ContentTransform(fadeIn(animationSpec = tween(700)), fadeOut(animationSpec = tween(700)))
                    },
                    entryProvider = entryProvider {
                        entry<FavouritesRoute> {
                            FavouritesScreen(navigation = navigation)
                        }
                        entry<RatesRoute> {
                            RatesScreen(appNavigation = navigation)
                        }
                        // Route fields are strings parsed here. Code.valueOf throws for an unknown
                        // name, and the BigDecimal constructor throws for a malformed number. For
                        // example, amountQuantity "12.50" becomes a BigDecimal with scale 2, and
                        // resolveStartRoute writes quantities with toPlainString so no exponent
                        // form reaches this parser.
                        entry<ConverterRoute> { element ->
                            ConverterScreen(
                                navigation = navigation,
                                pairCode = CodePair(
                                    element.from.let(Code::valueOf),
                                    element.to.let(Code::valueOf)
                                ),
                                fromQuantity = Amount(
                                    element.amountCode.let(Code::valueOf),
                                    element.amountQuantity.let(::BigDecimal)
                                )
                            )
                        }
                        // A route without a range passes null, so ChartsScreen receives no preset
                        // range.
                        entry<ChartsRoute> { element ->
                            ChartsScreen(
                                navigation = navigation,
                                pair = CodePair(
                                    element.base.let(Code::valueOf),
                                    element.quote.let(Code::valueOf)
                                ),
                                range = element.range?.let(ChartRange::valueOf)
                            )
                        }
                        entry<BanknotesRoute> { element ->
                            BanknotesScreen(
                                navigation = navigation,
                                code = element.code.let(Code::valueOf)
                            )
                        }
                        // The slideshow is the only screen here given no navigation object. It is
                        // also the only route that can hide the bottom banner, in landscape.
                        entry<SlideshowRoute> { element ->
                            SlideshowScreen(code = element.code.let(Code::valueOf))
                        }
                        // Settings is the one screen given the consent view model, so consent
                        // changes made there reach the banner through consentState.
                        entry<SettingsRoute> {
                            SettingsScreen(model = consentViewModel, navigation = navigation)
                        }
                        // The route object itself is passed along with the parsed mode, so the
                        // screen can hand it back to navigation when it finishes.
                        entry<ChooserRoute> { element ->
                            BrowseScreen(
                                navigation = navigation,
                                mode = element.mode.let(ChooserMode::valueOf),
                                route = element
                            )
                        }
                        entry<SearchRoute> { element ->
                            SearchScreen(
                                navigation = navigation,
                                mode = element.mode.let(ChooserMode::valueOf),
                                route = element
                            )
                        }
                        // Amount mode supplies a code and no pair. A null result is passed on as a
                        // null Amount; any other result is wrapped with the route's code. For
                        // example, a result of 5 becomes Amount(code, 5), which
                        // closeAmountCalculator receives together with the route.
                        entry<AmountCalculatorRoute> { element ->
                            CalculatorScreen(
                                navigation = navigation,
                                mode = CalculatorMode.AMOUNT,
                                code = element.code.let(Code::valueOf),
                                pair = null,
                                value = element.quantity.let(::BigDecimal),
                                onDone = { result -> navigation.closeAmountCalculator(route = element, result = result?.let { Amount(element.code.let(Code::valueOf), it) }) }
                            )
                        }
                        // The pair is built once per composition of this entry and shared by the
                        // screen and the onDone callback, so both use the same base and quote.
                        entry<RateCalculatorRoute> { element ->
                            val pair = CodePair(
                                element.base.let(Code::valueOf),
                                element.quote.let(Code::valueOf)
                            )

                            // Rate mode is the reverse of amount mode: it supplies a pair and no
                            // code, and its result is forwarded as it is, with no wrapping.
                            CalculatorScreen(
                                navigation = navigation,
                                mode = CalculatorMode.RATE,
                                code = null,
                                pair = pair,
                                value = element.rate.let(::BigDecimal),
                                onDone = { result -> navigation.closeRateCalculator(route = element, pair = pair, result = result) }
                            )
                        }
                    }
                )

                // Read from the configuration, so rotating the device recomposes this check.
                val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                val isSlideshowScreen = backStack.lastOrNull() is SlideshowRoute
                // Both conditions must hold. A slideshow in portrait, or any other top screen in
                // landscape, keeps the banner.
                val hideBottomBanner = isSlideshowScreen && isLandscape

                if (showBottomBanner && !hideBottomBanner) {
                    // Shown below NavDisplay in the same Column, which is why NavDisplay is
                    // weighted rather than filling the height.
                    BottomBanner(consentState.consentStatus)
                }
            }
        }
    }
}

/**
 * Draws the modal rail: a header button that toggles it, six navigation items, a divider, then
 * share, feedback and, for Standard users only, remove-ads actions. Every action collapses the
 * rail. Navigation items wait for the collapse to finish before navigating, while the other
 * actions start the collapse and call the view model at once. Selection and label visibility are
 * read from the shared back stack and the rail's target state.
 */
@Composable
private fun ExchangerNavigationRail(
    navigationRailState: WideNavigationRailState,
    coroutineScope: CoroutineScope,
    navigation: AppNavigation,
    model: ActivityViewModel
) {
    // Each flow starts at null. Until it emits, the matching click falls back to the
    // ConverterConfig, ChartsConfig or BanknotesConfig default.
    val pair by model.converterPairInteractor.collectAsState(null)
    val amount by model.converterAmountInteractor.collectAsState(null)
    val chartsPair by model.chartsPairInteractor.collectAsState(null)
    val banknotesCode by model.banknotesCodeInteractor.collectAsState(null)

    // Resolved here because the semantics block below is not composable and cannot call
    // stringResource itself.
    val navigationRailStateExpanded = stringResource(id = R.string.nav_rail_state_expanded)
    val navigationRailStateCollapsed = stringResource(id = R.string.nav_rail_state_collapsed)

    val navigationRailActionExpand = stringResource(id = R.string.content_description_expand_rail)
    val navigationRailActionCollapse = stringResource(id = R.string.content_description_collapse_rail)

    val eventAnalyticsService = koinInject<EventAnalyticsService>()

    // Rebuilt on each recomposition, so onClick lambdas capture the latest pair, amount,
    // chartsPair and banknotesCode values. Every onClick logs its analytics event before
    // navigating.
    val navigationItems = listOf(
        NavigationItem(
            icon = painterResource(id = R.drawable.list_alt_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_rates),
            testTag = "nav_menu_item_rates",
            isSelected = { backStack -> effectiveRailRoute(backStack) is RatesRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerRatesClicked)
                navigation.openRootRates()
            }
        ),
        NavigationItem(
            icon = painterResource(id = R.drawable.currency_exchange_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_converter),
            testTag = "nav_menu_item_converter",
            isSelected = { backStack -> effectiveRailRoute(backStack) is ConverterRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerConverterClicked)
                navigation.openRootConverter(pair ?: ConverterConfig.defaultConverterPair, amount ?: ConverterConfig.defaultConverterAmount)
            }
        ),
        NavigationItem(
            icon = painterResource(id = R.drawable.finance_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_charts),
            testTag = "nav_menu_item_charts",
            isSelected = { backStack -> effectiveRailRoute(backStack) is ChartsRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerChartsClicked)
                navigation.openRootCharts(chartsPair ?: ChartsConfig.defaultChartsPair)
            }
        ),
        NavigationItem(
            icon = painterResource(id = R.drawable.universal_currency_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_banknotes),
            testTag = "nav_menu_item_banknotes",
            isSelected = { backStack -> effectiveRailRoute(backStack) is BanknotesRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerBanknotesClicked)
                navigation.openRootBanknotes(banknotesCode ?: BanknotesConfig.defaultBanknotesCode)
            }
        ),
        NavigationItem(
            icon = painterResource(id = R.drawable.favorite_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_favourites),
            testTag = "nav_menu_item_favourites",
            isSelected = { backStack -> effectiveRailRoute(backStack) is FavouritesRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerFavouritesClicked)
                navigation.openRootFavourites()
            }
        ),
        NavigationItem(
            icon = painterResource(id = R.drawable.settings_24px),
            title = stringResource(id = R.string.nav_drawer_menu_item_title_settings),
            testTag = "nav_menu_item_settings",
            isSelected = { backStack -> effectiveRailRoute(backStack) is SettingsRoute },
            onClick = {
                eventAnalyticsService.logCustomEvent(CustomEventName.NavDrawerSettingsClicked)
                navigation.openSettings()
            }
        )
    )

    // Read separately from AppContent's copy. It only decides whether the remove-ads item is
    // shown.
    val userEntitlement = LocalUserEntitlement.current

    // hideOnCollapse removes the rail entirely when collapsed, so the header button is visible
    // only while the rail is expanded or animating.
    ModalWideNavigationRail(
        state = navigationRailState,
        hideOnCollapse = true,
        header = {
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        toggleNavigationRail(navigationRailState, eventAnalyticsService)
                    }
                },
                modifier = Modifier
                    .padding(start = 24.dp)
                    .semantics {
                        // The description follows currentValue, the settled state, while the icon
                        // below follows targetValue. During an animation the icon therefore
                        // switches at once and the description changes only after the rail
                        // settles.
                        stateDescription = if (navigationRailState.currentValue != WideNavigationRailValue.Expanded) {
                            navigationRailStateCollapsed
                        } else {
                            navigationRailStateExpanded
                        }
                    }
            ) {
                if (navigationRailState.targetValue == WideNavigationRailValue.Expanded) {
                    Icon(painter = painterResource(R.drawable.menu_open_24px), contentDescription = navigationRailActionCollapse)
                } else {
                    Icon(painter = painterResource(R.drawable.menu_24px), contentDescription = navigationRailActionExpand)
                }
            }
        },
    ) {
        Column(modifier = Modifier.verticalScroll(state = rememberScrollState()), verticalArrangement = Arrangement.Top) {
            // The list keeps a fixed order, so remember inside forEach gives each item its own
            // stable interaction source by position.
            navigationItems.forEach { item ->
                val interactionSource = remember { MutableInteractionSource() }
                // The full-width clickable Box has no indication of its own and shares the item's
                // interaction source. Taps anywhere in the row run the same action, and the item
                // draws the pressed feedback.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            coroutineScope.launch {
                                // collapse suspends until the animation ends, so navigation
                                // happens only after the rail has closed. Swapping these two lines
                                // would navigate while the rail is still visible.
                                navigationRailState.collapse()
                                item.onClick()
                            }
                        }
                ) {
                    WideNavigationRailItem(
                        selected = item.isSelected(navigation.backStack),
                        onClick = {
                            coroutineScope.launch {
                                navigationRailState.collapse()
                                item.onClick()
                            }
                        },
                        icon = { Icon(painter = item.icon, contentDescription = null) },
                        label = { Text(item.title) },
                        railExpanded = navigationRailState.targetValue == WideNavigationRailValue.Expanded,
                        modifier = Modifier.testTag(item.testTag),
                        colors = WideNavigationRailItemDefaults.colors(selectedTextColor = MaterialTheme.colorScheme.onSecondaryContainer),
                        interactionSource = interactionSource,
                    )
                }
            }

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp))

            // Share, feedback and remove-ads each follow the same Box-plus-item pattern as the
            // navigation items, with selected always false.
            val shareInteractionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier.fillMaxWidth().clickable(interactionSource = shareInteractionSource, indication = null) {
                    coroutineScope.launch {
                        navigationRailState.collapse()
                    }

                    // Runs immediately after launching the collapse, without waiting for it to
                    // finish. This ordering differs from the navigation items above.
                    model.onNavigationDrawerShareAppClicked()
                }
            ) {
                WideNavigationRailItem(
                    selected = false,
                    onClick = {
                        coroutineScope.launch {
                            navigationRailState.collapse()
                        }

                        model.onNavigationDrawerShareAppClicked()
                    },
                    icon = { Icon(painter = painterResource(R.drawable.share_24px), contentDescription = null) },
                    label = { Text(text = stringResource(R.string.nav_drawer_menu_item_title_share_app)) },
                    railExpanded = navigationRailState.targetValue == WideNavigationRailValue.Expanded,
                )
            }

            val feedbackInteractionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier.fillMaxWidth().clickable(interactionSource = feedbackInteractionSource, indication = null) {
                    coroutineScope.launch {
                        navigationRailState.collapse()
                    }

                    model.onNavigationDrawerFeedbackClicked()
                }
            ) {
                WideNavigationRailItem(
                    selected = false,
                    onClick = {
                        coroutineScope.launch {
                            navigationRailState.collapse()
                        }

                        model.onNavigationDrawerFeedbackClicked()
                    },
                    icon = { Icon(painter = painterResource(R.drawable.feedback_24px), contentDescription = null) },
                    label = { Text(text = stringResource(R.string.nav_drawer_menu_item_title_feedback)) },
                    railExpanded = navigationRailState.targetValue == WideNavigationRailValue.Expanded,
                )
            }

            // Only the Standard entitlement sees this entry. Premium, and any other entitlement
            // value, hides it.
            if (userEntitlement is UserEntitlement.Standard) {
                val removeAdsInteractionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier.fillMaxWidth().clickable(interactionSource = removeAdsInteractionSource, indication = null) {
                        coroutineScope.launch {
                            navigationRailState.collapse()
                        }

                        model.onNavigationDrawerRemoveAdsClicked()
                    }
                ) {
                    WideNavigationRailItem(
                        selected = false,
                        onClick = {
                            coroutineScope.launch {
                                navigationRailState.collapse()
                            }

                            model.onNavigationDrawerRemoveAdsClicked()
                        },
                        icon = { Icon(painter = painterResource(R.drawable.block_24px), contentDescription = null) },
                        label = { Text(text = stringResource(R.string.nav_drawer_menu_item_title_remove_ads)) },
                        railExpanded = navigationRailState.targetValue == WideNavigationRailValue.Expanded,
                    )
                }
            }

            // Bottom spacing keeps the last item clear of the scroll end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Starts one long-lived collection of notifications when first composed and hands each emission to
 * NotificationSnackbarCollector, along with the snackbar host, the undo callback and the current
 * context and undo label. Collection stops only when this composable leaves the composition and
 * the effect is cancelled.
 */
@Composable
private fun NotificationSnackbarEffect(
    notifications: SharedFlow<Notification?>,
    snackbarHostState: SnackbarHostState,
    onUndoRemoveFavourite: (Code, Int) -> Unit
) {
    // Passed as State objects so the collector, which is created once, always reads the latest
    // context and undo label after a configuration change without restarting collection.
    val context = rememberUpdatedState(LocalContext.current)
    val undoLabel = rememberUpdatedState<String?>(stringResource(R.string.snackbar_undo))

    // Created once per composition and reused for every notification.
    val messageService = remember { NotificationMessageService() }

    // Keyed on Unit, so the effect never restarts. The snackbarHostState and onUndoRemoveFavourite
    // values are captured from the first composition. Only context and undoLabel are wrapped to
    // stay current.
    LaunchedEffect(Unit) {
        notifications.collect(NotificationSnackbarCollector(messageService, snackbarHostState, onUndoRemoveFavourite, context, undoLabel))
    }
}

// A root screen on top of the stack is highlighted; otherwise the stack's first entry is.
private fun effectiveRailRoute(backStack: List<Any>): Any? {
    // An empty stack gives null, so no item is highlighted. For example, [Converter, Chooser]
    // highlights Converter because Chooser is not a root type, and [Rates, Charts] highlights
    // Charts.
    val last = backStack.lastOrNull()
    return if (last is RatesRoute || last is ConverterRoute || last is ChartsRoute || last is BanknotesRoute || last is SettingsRoute) {
        last
    } else {
        backStack.firstOrNull()
    }
}

/**
 * A recognised launch action id takes priority over the saved start screen and always uses config
 * defaults, ignoring the saved pair and amount. A null or unknown id falls through to startScreen.
 * That when has no else branch, so CONVERTER and RATES are all of the StartScreen values.
 */
private fun resolveStartRoute(actionId: String?, startScreen: StartScreen, pair: CodePair?, amount: Amount?): Any =
    when (actionId) {
        "net.torvitec.exchanger.CONVERTER" -> with(ConverterConfig) {
            // Codes are stored by enum name and quantities by toPlainString, matching what the
            // ConverterRoute entry parses back. For example, a quantity of 1E+3 is written as
            // "1000".
            ConverterRoute(
                defaultConverterPair.base.name,
                defaultConverterPair.quote.name,
                defaultConverterAmount.code.name,
                defaultConverterAmount.quantity.toPlainString()
            )
        }

        "net.torvitec.exchanger.RATES" -> RatesRoute.INSTANCE

        "net.torvitec.exchanger.CHARTS" -> with(ChartsConfig) {
            ChartsRoute(
                defaultChartsPair.base.name,
                defaultChartsPair.quote.name
            )
        }

        "net.torvitec.exchanger.BANKNOTES" -> with(BanknotesConfig) {
            BanknotesRoute(
                defaultBanknotesCode.name
            )
        }

        else -> when (startScreen) {
            // A saved pair with no saved amount yields the saved pair with the default amount, and
            // the reverse also holds.
            StartScreen.CONVERTER -> ConverterRoute(
                (pair ?: ConverterConfig.defaultConverterPair).base.name,
                (pair ?: ConverterConfig.defaultConverterPair).quote.name,
                (amount ?: ConverterConfig.defaultConverterAmount).code.name,
                (amount ?: ConverterConfig.defaultConverterAmount).quantity.toPlainString()
            )

            StartScreen.RATES -> RatesRoute.INSTANCE
        }
    }
