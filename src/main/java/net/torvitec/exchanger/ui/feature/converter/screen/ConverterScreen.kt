/*
 * Builds the currency converter screen with two amount inputs, a rate card, pull-to-refresh, a
 * floating action menu and a code-selector bottom sheet. ConverterScreen gets a ConverterViewModel
 * from Koin with the pair and starting amount as parameters. It collects the model's flows into
 * Compose state and sends every user action back as a model call, while one-off UI events from
 * model.uiEvent go to ConverterScreenEventCollector. The top-level scaffold, the sheet scaffold
 * and the FAB actions all share one bottom sheet state. The remembered selectedPairPosition tells
 * the sheet which side of the pair it is choosing for. SingleSelectConnectedButtonGroup switches
 * the rate mode and gives its buttons a common width.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)

package net.torvitec.exchanger.ui.feature.converter.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.settings.GetAutomaticSyncEnabledInteractor
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.RateMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.common.LocalActivity
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.LocalTimeFormat
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.CodeSelector
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.HeaderColumn
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.RateButton
import net.torvitec.exchanger.ui.common.component.TimestampText
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.bottomsheet.CodeSelectorBottomSheetContent
import net.torvitec.exchanger.ui.feature.converter.ConverterButtonType
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel
import net.torvitec.exchanger.ui.feature.converter.component.ConverterAmountEditableTextField
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.refreshRatesAppBarMenuItem
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.util.math.NumberFormatter
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal
import kotlin.math.max

/**
 * Shows one side of the pair: a code selector above an editable amount field. maxCodeLength
 * defaults to the length of the selected code's name. ConverterScreen instead passes the longer of
 * the two names, so both fields receive the same value.
 */
@Composable
fun ConverterAmountSection(
    pairPosition: PairPosition,
    selectedCode: Code,
    isMainFocused: Boolean,
    amountToBeConverted: BigDecimal?,
    maxCodeLength: Int = selectedCode.name.length,
    onCodeClick: () -> Unit,
    onAmountTextChange: (String) -> Unit,
    onFocus: (PairPosition) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the code calls onCodeClick. In ConverterScreen that clears focus and opens the
        // selector sheet for this side.
        CodeSelector(selectedCode, onCodeClick)

        // Arguments are passed by position, so their order must match the field's parameter list.
        // The last argument is a no-argument focus callback.
        ConverterAmountEditableTextField(
            selectedCode,
            amountToBeConverted,
            isMainFocused,
            Modifier.fillMaxWidth(),
            maxCodeLength,
            onAmountTextChange,
            remember(onFocus, pairPosition) { { onFocus(pairPosition) } }
        )
    }
}

/**
 * Entry composable for the converter. pairCode and fromQuantity reach the model only through the
 * Koin parameters below.
 */
@Composable
fun ConverterScreen(
    navigation: AppNavigation,
    pairCode: CodePair,
    fromQuantity: Amount
) {
    TrackScreenView("Converter")

    // parametersOf passes the pair and amount to the view model's construction. If a
    // ConverterViewModel already exists for the current ViewModelStore owner, Koin returns that
    // instance and these parameters are not applied again.
    val model = koinViewModel<ConverterViewModel> { parametersOf(pairCode, fromQuantity) }

    // Before the interactor's flow first emits, automatic sync counts as enabled. TimestampText
    // renders on that assumption until the real value arrives.
    val isAutomaticSyncEnabled by koinInject<GetAutomaticSyncEnabledInteractor>()
        .invoke().collectAsState(initial = true)

    val activity = LocalActivity.current
    val locale = LocalLocale.current
    val timeFormat = LocalTimeFormat.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The IME bottom inset is read later to wait until the keyboard has fully closed before the
    // sheet expands.
    val imeInsets = WindowInsets.ime

    // Runs once when the screen enters composition. If navigation holds an amount returned from
    // the calculator, it is saved into the model; a null result is ignored.
    LaunchedEffect(Unit) {
        navigation.getAmountCalculatorResult()?.let {
            model.saveAmount(it)
        }
    }

    LaunchedEffect(Unit) {
        // Same pattern for the rate calculator: only the result's value is passed to
        // saveCustomRate, and a null result does nothing.
        navigation.getRateCalculatorResult()?.let {
            model.saveCustomRate(it.value)
        }
    }

    // Started in its own effect so the rate update does not wait behind the endless event
    // collection below.
    LaunchedEffect(Unit) { model.updateStaleRates() }

    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen is composed, so this effect never finishes.
        // Keeping it separate stops it from blocking the one-shot effects above. The collector
        // gets the focus manager, navigation and activity to act on events.
        model.uiEvent.collect(ConverterScreenEventCollector(focusManager, navigation, activity))
    }

    // Null until the model's timestamp flow emits, so TimestampText must handle a missing time.
    val timestamp by model.timestamp.collectAsState(initial = null)
    // Read as a plain property, not collected as a flow, unlike the other model values.
    val codePair = model.pair
    val amountCode by model.amountCode.collectAsState()
    val isLoading by model.loadingFlag.collectAsState()
    val isThrottled by model.isThrottled.collectAsState()
    // Starts as an empty list, so the sheet shows no favourites until the flow emits.
    val favorites by model.favorites.collectAsState(initial = emptyList())
    val fromAmount by model.fromQuantity.collectAsState()
    val toAmount by model.toQuantity.collectAsState()
    val ratePreference by model.ratePreference.collectAsState()
    // Before the first emission, ONE is shown, formatted as 1. A later null from the flow shows an
    // em dash instead (see RateButton below).
    val rate by model.rate.collectAsState(initial = BigDecimal.ONE)
    val marketRate by model.marketRate.collectAsState()
    // The same function also backs the refresh item in the app bar menu.
    val onSwipeRefresh = model::updateRates
    val coroutineScope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    val isChartAvailable by model.isChartAvailable.collectAsState()
    // The sheet starts Hidden. Because skipHiddenState is false, the hide() calls in the FAB
    // actions can return it to Hidden instead of stopping at a partial state.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
    )

    // Painters are resolved here because painterResource is composable and cannot be called inside
    // the onClick lambdas.
    val swapPainter = painterResource(R.drawable.swap_vert_24px)
    val chartsPainter = painterResource(R.drawable.finance_24px)

    // Rebuilt on each recomposition. Swap is always present; charts is added only while
    // isChartAvailable is true, so the menu has one or two items.
    val fabMenuItems = buildList {
        add(
            FloatingActionMenuItem(
                swapPainter,
                R.string.converter_fab_menu_item_swap,
                onClick = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet animation ends, so the swap only runs
                        // once the sheet is closed. The charts action below does the opposite: it
                        // clicks first, then hides.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                        model.onSwapAmountPairButtonClicked()
                    }
                }
            )
        )

        if (isChartAvailable) {
            add(
                FloatingActionMenuItem(
                    chartsPainter,
                    R.string.converter_fab_menu_item_charts,
                    onClick = {
                        coroutineScope.launch {
                            model.onButtonClicked(ConverterButtonType.Charts)
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                    }
                )
            )
        }
    }

    // Refresh uses the same updateRates as pull-to-refresh; the settings item needs navigation.
    val appBarMenuItems = listOf(
        refreshRatesAppBarMenuItem(model::updateRates),
        settingsAppBarMenuItem(navigation)
    )

    // The same bottomSheetScaffoldState goes to this scaffold and to the inner sheet scaffold, so
    // both drive one sheet.
    TopAppBarScreenScaffold(
        title = { Text(text = stringResource(R.string.converter_title)) },
        navigation = navigation,
        floatingActions = fabMenuItems,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        menuItems = appBarMenuItems
    ) {
        // Which side of the pair the code selector sheet is choosing for.
        val selectedPairPosition = remember { mutableStateOf(PairPosition.BASE) }

        // The first lambda is the sheet content and the trailing lambda is the screen body. The
        // sheet content reads selectedPairPosition when it composes, so its title follows the last
        // side whose code was tapped, starting from BASE.
        BannerCompatibleModalBottomSheetScaffold(
            bottomSheetScaffoldState,
            {
                CodeSelectorBottomSheetContent(
                    coroutineScope,
                    bottomSheetScaffoldState,
                    favorites,
                    if (selectedPairPosition.value == PairPosition.BASE) {
                        R.string.chooser_title_convert_from
                    } else {
                        R.string.chooser_title_convert_to
                    },
                    { model.onBrowseClicked(selectedPairPosition.value) },
                    { code -> model.onFavouriteClicked(selectedPairPosition.value, code) }
                )
            }
        ) { _ ->
            val indicatorColor = if (isThrottled) {
                // While throttled, the refresh indicator uses the outline color; otherwise it uses
                // primary.
                MaterialTheme.colorScheme.outline
            } else {
                MaterialTheme.colorScheme.primary
            }

            // isRefreshing follows the model's loading flag, so the indicator shows during any
            // load, not only ones started by a pull. Pulling calls updateRates.
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = onSwipeRefresh,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.LoadingIndicator(
                        state = pullToRefreshState,
                        isRefreshing = isLoading,
                        modifier = Modifier.align(Alignment.TopCenter),
                        color = indicatorColor
                    )
                }
            ) {
                val scrollState = rememberScrollState()
                // A remembered interaction source with indication = null lets the background take
                // clicks without showing a ripple.
                val interactionSource = remember { MutableInteractionSource() }

                // Tapping outside the inputs dismisses the keyboard.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { focusManager.clearFocus() }
                        )
                ) {
                    // verticalScroll together with imePadding lets content behind the keyboard
                    // still be scrolled into view. The 88dp bottom padding adds empty space after
                    // the last item.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .imePadding()
                            .padding(bottom = 88.dp),
                        verticalArrangement = Arrangement.spacedBy(40.dp)
                    ) {
                        // Example: a base name of 3 characters and a quote name of 4 gives 4, and
                        // both sections receive 4.
                        val maxCodeLength = max(codePair.base.name.length, codePair.quote.name.length)

                        HeaderSurface {
                            HeaderColumn(verticalArrangement = Arrangement.spacedBy(48.dp)) {
                                // A side is marked focused when its code equals amountCode. If
                                // base and quote are the same code, both sections get true.
                                ConverterAmountSection(
                                    PairPosition.BASE,
                                    codePair.base,
                                    amountCode == codePair.base,
                                    fromAmount,
                                    maxCodeLength,
                                    onCodeClick = {
                                        focusManager.clearFocus()
                                        coroutineScope.launch {
                                            // The position is set before waiting, so the sheet
                                            // content already has the right title and callbacks
                                            // when it expands.
                                            selectedPairPosition.value = PairPosition.BASE
                                            // clearFocus starts hiding the keyboard. This suspends
                                            // until the IME bottom inset, in pixels, reaches 0,
                                            // then expands the sheet. If the keyboard is already
                                            // closed, first returns at once.
                                            snapshotFlow { imeInsets.getBottom(density) }.first { it == 0 }
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    },
                                    onAmountTextChange = { text ->
                                        model.onAmountTextChanged(PairPosition.BASE, text, locale)
                                    },
                                    onFocus = model::onCalculatorButtonClicked
                                )

                                // Mirrors the base section for the quote side. It has its own
                                // amount, its own focus test against amountCode, and sets QUOTE
                                // before opening the sheet.
                                ConverterAmountSection(
                                    PairPosition.QUOTE,
                                    codePair.quote,
                                    amountCode == codePair.quote,
                                    toAmount,
                                    maxCodeLength,
                                    onCodeClick = {
                                        focusManager.clearFocus()
                                        coroutineScope.launch {
                                            selectedPairPosition.value = PairPosition.QUOTE
                                            snapshotFlow { imeInsets.getBottom(density) }.first { it == 0 }
                                            bottomSheetScaffoldState.bottomSheetState.expand()
                                        }
                                    },
                                    onAmountTextChange = { text ->
                                        model.onAmountTextChanged(PairPosition.QUOTE, text, locale)
                                    },
                                    onFocus = model::onCalculatorButtonClicked
                                )
                            }
                        }

                        // When both sides use the same code, the whole rate card, with its mode
                        // toggle and menu, is left out.
                        if (codePair.base != codePair.quote) {
                            // Fixed mode changes several things below: the timestamp is hidden,
                            // the rate button edits instead of inverting, the market-rate line
                            // appears, and the menu gains two items.
                            val isFixedRate = ratePreference.rateMode == RateMode.FIXED

                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                                )
                            ) {
                                Box {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp, vertical = 24.dp),
                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Every RateMode entry becomes a button. Focus is cleared
                                        // before the model gets the new mode.
                                        SingleSelectConnectedButtonGroup(
                                            items = RateMode.entries,
                                            selectedItem = ratePreference.rateMode,
                                            onItemSelected = {
                                                focusManager.clearFocus()
                                                model.onRateModeSelected(it)
                                            }
                                        )

                                        val digitGroupingMode = LocalDigitGroupingMode.current
                                        // The base and quote labels for the rate come from
                                        // ratePreference.ratePair(), not from codePair. The button
                                        // and the market line both use them.
                                        val ratePair = ratePreference.ratePair()

                                        Column(
                                            modifier = Modifier.padding(top = 16.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            if (!isFixedRate) {
                                                // The last-update time only applies to market rates,
                                                // so it appears only outside fixed mode.
                                                TimestampText(timestamp, timeFormat, isAutomaticSyncEnabled)
                                            }

                                            // The rate is formatted with the locale, the
                                            // digit-grouping setting and 5 as the last argument;
                                            // null shows an em dash. Clicking edits the rate in
                                            // fixed mode and inverts it in market mode.
                                            RateButton(
                                                ratePair.base,
                                                ratePair.quote,
                                                rate?.let { NumberFormatter.price(it, locale, digitGroupingMode.isEnabled, 5) } ?: "\u2014",
                                                {
                                                    focusManager.clearFocus()
                                                    if (isFixedRate) {
                                                        model.onEditRateButtonClicked()
                                                    } else {
                                                        model.onButtonClicked(ConverterButtonType.InvertRate)
                                                    }
                                                }
                                            )

                                            if (isFixedRate) {
                                                // Same formatting as the main rate, with an em dash
                                                // for null. For example, with ratePair EUR/USD and
                                                // no market rate, the line reads "(<market label>: 1
                                                // EUR = — USD)".
                                                val marketRateText = marketRate?.let {
                                                    NumberFormatter.price(it, locale, digitGroupingMode.isEnabled, 5)
                                                } ?: "\u2014"

                                                Text(
                                                    text = "(${stringResource(R.string.converter_market)}: 1 ${ratePair.base.name} = $marketRateText ${ratePair.quote.name})",
                                                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                                                    style = MaterialTheme.typography.bodyMedium
                                                )
                                            }
                                        }
                                    }

                                    // The context is captured here, outside the DropdownMenu,
                                    // because the menu content is composed in a popup; the
                                    // provider below hands it back.
                                    val context = LocalContext.current
                                    // Remembered per card composition, so the menu closes on its
                                    // own only through its item clicks or dismissal.
                                    var isMenuExpanded by remember { mutableStateOf(false) }

                                    // Aligned to the top end of the card's Box, drawn over the
                                    // centred rate column.
                                    Box(modifier = Modifier.align(Alignment.TopEnd)) {
                                        IconButton(onClick = { isMenuExpanded = true }) {
                                            Icon(
                                                painter = painterResource(R.drawable.more_vert_24px),
                                                contentDescription = null
                                            )
                                        }

                                        // Tapping outside or pressing back closes the menu through
                                        // onDismissRequest.
                                        DropdownMenu(
                                            expanded = isMenuExpanded,
                                            onDismissRequest = { isMenuExpanded = false }
                                        ) {
                                            // The popup gets the screen's context so its resources match.
                                            CompositionLocalProvider(LocalContext provides context) {
                                                // Edit and "use market rate" exist only in fixed
                                                // mode; invert is shown in both modes.
                                                if (isFixedRate) {
                                                    DropdownMenuItem(
                                                        text = { Text(stringResource(R.string.converter_menu_item_edit_rate)) },
                                                        onClick = {
                                                            isMenuExpanded = false
                                                            focusManager.clearFocus()
                                                            model.onEditRateButtonClicked()
                                                        },
                                                        leadingIcon = {
                                                            Icon(
                                                                painter = painterResource(R.drawable.edit_24px),
                                                                contentDescription = null
                                                            )
                                                        }
                                                    )

                                                    // Disabled while marketRate is null. The click also
                                                    // checks for null, so it can never save a missing
                                                    // rate.
                                                    DropdownMenuItem(
                                                        text = { Text(stringResource(R.string.converter_menu_item_use_market_rate)) },
                                                        onClick = {
                                                            isMenuExpanded = false
                                                            focusManager.clearFocus()
                                                            marketRate?.let { model.saveCustomRate(it) }
                                                        },
                                                        leadingIcon = {
                                                            Icon(
                                                                painter = painterResource(R.drawable.sync_24px),
                                                                contentDescription = null
                                                            )
                                                        },
                                                        enabled = marketRate != null
                                                    )
                                                }

                                                // Each item closes the menu and clears focus before
                                                // calling the model, the same order as the other
                                                // items.
                                                DropdownMenuItem(
                                                    text = { Text(stringResource(R.string.converter_menu_item_invert_rate)) },
                                                    onClick = {
                                                        isMenuExpanded = false
                                                        focusManager.clearFocus()
                                                        model.onButtonClicked(ConverterButtonType.InvertRate)
                                                    },
                                                    leadingIcon = {
                                                        Icon(
                                                            painter = painterResource(R.drawable.swap_horiz_24px),
                                                            contentDescription = null
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Connected toggle buttons for choosing the rate mode. Selection is tracked locally so a tap shows
 * at once, and all buttons end up as wide as the widest one.
 */
@Composable
fun SingleSelectConnectedButtonGroup(
    items: List<RateMode>,
    selectedItem: RateMode,
    onItemSelected: (RateMode) -> Unit
) {
    // localSelectedItem changes right away on a tap, before the model reports the new mode back.
    var localSelectedItem by remember { mutableStateOf(selectedItem) }
    // When the caller passes a different selectedItem, the local selection is reset to it. If
    // selectedItem stays the same, this does not run again.
    LaunchedEffect(selectedItem) { localSelectedItem = selectedItem }

    // All buttons share the width of the widest one.
    var minButtonWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // The Box centres the Row, and horizontal scroll lets the group overflow on narrow screens
    // instead of squeezing.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween)
        ) {
            // Both when expressions cover every RateMode entry. Adding a new mode stops
            // compilation until a label and a test tag are given for it.
            items.forEachIndexed { index, rateMode ->
                val labelRes = when (rateMode) {
                    RateMode.MARKET -> R.string.converter_rate_mode_market_rate
                    RateMode.FIXED -> R.string.converter_rate_mode_fixed_rate
                }
                val testTag = when (rateMode) {
                    RateMode.MARKET -> "converter_rate_mode_button_market_rate"
                    RateMode.FIXED -> "converter_rate_mode_button_fixed_rate"
                }

                // widthIn uses the largest width seen so far. After layout, each button reports
                // its width, and a larger one raises the shared minimum, which lays the narrower
                // buttons out again at that width.
                ToggleButton(
                    checked = rateMode == localSelectedItem,
                    onCheckedChange = {
                        localSelectedItem = rateMode
                        onItemSelected(rateMode)
                    },
                    modifier = Modifier
                        .testTag(testTag)
                        .widthIn(min = minButtonWidth)
                        .onGloballyPositioned { coordinates ->
                            val width = with(density) { coordinates.size.width.toDp() }
                            // The width only grows. Example: widths of 96dp and 120dp give a
                            // minimum of 120dp, and a later 100dp leaves it at 120dp.
                            if (width > minButtonWidth) {
                                minButtonWidth = width
                            }
                        },
                    shapes = when (index) {
                        // The first index gets the leading shape, the last gets the trailing
                        // shape, and the rest get the middle shape. With a single item, index 0
                        // matches first, so it gets the leading shape.
                        0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                        items.size - 1 -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                        else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                    },
                    colors = ToggleButtonDefaults.toggleButtonColors(
                        containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f)
                    )
                ) {
                    // The label comes from the labelRes chosen above for this mode.
                    Text(stringResource(labelRes))
                }
            }
        }
    }
}
