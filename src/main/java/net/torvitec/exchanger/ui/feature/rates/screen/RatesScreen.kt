/*
 * Builds the rates screen: a top-app-bar scaffold with a floating action menu and a hideable
 * bottom sheet, around a pull-to-refresh list of rate rows fed by the view model's flows. The
 * first rates item is pinned in a sticky header under the timestamp, and the other items follow,
 * keyed by their quote code. Tapping a row tells the view model and stores the row's code in
 * remembered state. The screen looks that code up in the current list to fill the sheet's
 * contextual content, whose actions hide the sheet before calling back into the view model.
 * RatesListItem draws one row and is used by both the header and the list.
 */
package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.domain.model.RatesItems
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.extension.signResource
import net.torvitec.exchanger.extension.withVisualFeedbackDelay
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.LocalTimeFormat
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.HeaderColumn
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.TimestampText
import net.torvitec.exchanger.ui.common.component.TwoLineListItemCodeEmblem
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.feature.rates.RatesMenuItem
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.TopAppBarTextTitle
import net.torvitec.exchanger.ui.main.refreshRatesAppBarMenuItem
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun RatesScreen(appNavigation: AppNavigation) {
    TrackScreenView(screenName = "Rates")

    val context = LocalContext.current
    val viewModel: RatesViewModel = koinViewModel()
    // The flow is read with an initial value of true, so the timestamp treats updates as enabled
    // until the first real value arrives.
    val automaticSyncEnabled = viewModel.automaticSyncEnabled.collectAsState(true)

    // Each LaunchedEffect(Unit) runs once when the screen enters composition and does not rerun on
    // recomposition. A navigation result is delivered only if one is returned, because a null
    // result skips the call.
    LaunchedEffect(Unit) {
        appNavigation.getAddFavouriteChooserResult()?.also { viewModel.onAddFavouriteResult(it) }
    }

    LaunchedEffect(Unit) {
        appNavigation.getAmountCalculatorResult()?.also { viewModel.onCalculatorResult(it) }
    }

    // Runs once per entry into composition, after the two result effects have been started.
    LaunchedEffect(Unit) {
        viewModel.updateStaleRates()
    }

    // Collect one-shot UI events
    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen stays composed and is cancelled when it
        // leaves, so events sent while the screen is gone are not handled here.
        viewModel.uiEvent.collect(RatesUiEventCollector(appNavigation, context))
    }

    val loading = viewModel.isLoading.collectAsState()
    val isThrottled = viewModel.isThrottled.collectAsState()
    // Starts from RatesItems.EMPTY, so the header and list draw empty until the first emission.
    val ratesItemsState = viewModel.ratesItems.collectAsState(initial = RatesItems.EMPTY)

    val scope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    // skipHiddenState = false allows the sheet to be fully hidden, and it starts in that state, so
    // it appears only once something expands it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    )

    // The menu is rebuilt on every recomposition. Its actions take the sheet state and are
    // launched as coroutines in the screen's scope, not in the click handler itself.
    val floatingActionMenuItems = listOf(

        FloatingActionMenuItem(
            icon = painterResource(id = R.drawable.heart_plus_24px),
            text = R.string.rates_fab_menu_item_add,
            testTag = "rates_fab_add",
            onClick = { scope.launch { addFavouriteFromBottomSheet(scaffoldState, viewModel) } }
        ),

        FloatingActionMenuItem(
            icon = painterResource(id = R.drawable.low_priority_24px),
            text = R.string.rates_fab_menu_item_organize,
            onClick = { scope.launch { organizeFavoritesFromBottomSheet(scaffoldState, viewModel) } }
        )
    )

    // Holds a code rather than an item, so the sheet always shows the latest rates for that code
    // after a refresh. Null means no row has been selected.
    val selectedRateManagerCode = remember { mutableStateOf<Code?>(null) }
    val appBarMenuItems = listOf(
        refreshRatesAppBarMenuItem(viewModel::updateRates),
        settingsAppBarMenuItem(appNavigation)
    )

    TopAppBarScreenScaffold(
        title = { TopAppBarTextTitle(R.string.screen_title_rates) },
        navigation = appNavigation,
        floatingActions = floatingActionMenuItems,
        bottomSheetScaffoldState = scaffoldState,
        menuItems = appBarMenuItems
    ) {

        // Resolved again on each recomposition of this content. It becomes null if the stored code
        // is no longer in the list, and the sheet then renders nothing.
        val selectedRateItem = ratesItemsState.value.items.firstOrNull { it.quote == selectedRateManagerCode.value }

        BannerCompatibleModalBottomSheetScaffold(
            state = scaffoldState,
            sheetContent = {
                FavouriteContextualContent(
                    scope = scope,
                    item = selectedRateItem,
                    scaffoldState = scaffoldState,
                    onAmountClick = viewModel::onChangeAmountClicked,
                    onRateClick = viewModel::onInvertRateClicked,
                    onConverterClick = viewModel::onNavigateToConverterClicked,
                    onChartsClick = viewModel::onNavigateToChartsClicked,
                    onBanknotesClick = viewModel::onNavigateToBanknotesClicked,
                    onMenuItemClick = { menuItem, item -> viewModel.onContextMenuItemClicked(item, menuItem) }
                )
            }
        ) { innerPadding ->

            val indicatorColor = if (isThrottled.value) {
                // While throttled, the refresh indicator uses the outline color instead of
                // primary. Refreshing is still triggered either way.
                MaterialTheme.colorScheme.outline
            } else {
                MaterialTheme.colorScheme.primary
            }

            // The spinner follows the view model's loading flag. A pull calls updateRates, the
            // same function the app bar refresh item uses.
            PullToRefreshBox(
                isRefreshing = loading.value,
                onRefresh = viewModel::updateRates,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.LoadingIndicator(
                        state = pullToRefreshState,
                        isRefreshing = loading.value,
                        modifier = Modifier.align(Alignment.TopCenter),
                        color = indicatorColor
                    )
                }
            ) {
                Box {
                    // The 88dp bottom content padding leaves empty space after the last row, so it
                    // can scroll up clear of the bottom edge.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 88.dp),
                    ) {

                        // The sticky header stays pinned while the rows below it scroll. Its
                        // background box keeps scrolled rows from showing through behind it.
                        stickyHeader {
                            Box(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                                HeaderSurface {
                                    val baseCurrencyItem = ratesItemsState.value.items.firstOrNull()
                                    // With no items, the header gets 16dp of bottom padding below
                                    // the timestamp. When a first item exists, that row supplies
                                    // the spacing, so the padding is 0dp.
                                    val collapsedContentPadding = if (baseCurrencyItem == null) 16.dp else 0.dp
                                    HeaderColumn(contentPadding = PaddingValues(bottom = collapsedContentPadding)) {
                                        TimestampText(
                                            instant = ratesItemsState.value.timestamp,
                                            timeFormat = LocalTimeFormat.current,
                                            areUpdatesEnabled = automaticSyncEnabled.value,
                                            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp)
                                        )
                                        // The first item is shown here instead of in the list. A
                                        // tap reports the quote to the view model, then launches
                                        // syncBottomSheetCode with the sheet state, the tapped
                                        // item and the selected-code holder.
                                        baseCurrencyItem?.also { item ->
                                            RatesListItem(
                                                item = item,
                                                onLongClick = viewModel::onItemLongPressed,
                                                onClick = { viewModel.onItemClicked(it.quote); scope.launch { syncBottomSheetCode(scaffoldState, it, selectedRateManagerCode) } }
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // A fixed 2dp gap separates the pinned header from the first scrolling
                        // row.
                        item { Spacer(Modifier.height(2.dp)) }

                        // drop(1) removes the item already shown in the header. For example, items
                        // [A, B, C] list only B and C, and an empty or one-item list gives no rows
                        // here.
                        val quotes = ratesItemsState.value.items.drop(1)
                        // Keys come from the quote code, so each code must appear only once in the
                        // list. LazyColumn rejects duplicate keys, and stable keys let rows keep
                        // their state when the order changes.
                        items(
                            count = quotes.size,
                            key = { index -> quotes[index].quote }
                        ) { index ->

                            val item = quotes[index]

                            RatesListItem(
                                item = item,
                                onLongClick = viewModel::onItemLongPressed,
                                onClick = { viewModel.onItemClicked(it.quote); scope.launch { syncBottomSheetCode(scaffoldState, it, selectedRateManagerCode) } },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the sheet body for one rates item, or an empty full-width column when item is null. Each
 * callback receives the item that was current when the content was composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavouriteContextualContent(
    scope: CoroutineScope,
    item: RatesItem?,
    scaffoldState: BottomSheetScaffoldState,
    onAmountClick: (RatesItem) -> Unit,
    onRateClick: (RatesItem) -> Unit,
    onConverterClick: (RatesItem) -> Unit,
    onChartsClick: (RatesItem) -> Unit,
    onBanknotesClick: (RatesItem) -> Unit,
    onMenuItemClick: (RatesMenuItem, RatesItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (item != null) {
            // A header menu choice first suspends until the sheet has finished hiding, then passes
            // the chosen menu item and this item to the callback.
            RatesContextualHeader(item) { menuItem ->
                scope.launch {
                    scaffoldState.bottomSheetState.hide()
                    onMenuItemClick(menuItem, item)
                }
            }

            // The body below the header scrolls vertically, so tall content stays reachable when
            // the sheet is shorter than its content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A tap on the rate goes straight to onRateClick without hiding the sheet, unlike
                // the amount and menu actions.
                RatesContextualRate(item, onRateClick)

                // The amount column is at least 328dp wide and otherwise takes the intrinsic width
                // of its widest child, which is then centered.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .widthIn(min = 328.dp)
                        .width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    RatesContextualAmount(item) {
                        // Hides the sheet before calling onAmountClick, so the amount action only
                        // starts once the sheet is gone.
                        scope.launch {
                            scaffoldState.bottomSheetState.hide()
                            onAmountClick(item)
                        }
                    }
                }

                // The action buttons receive the scope and sheet state along with their three
                // callbacks, and they handle their own clicks.
                RatesContextualActionButtons(
                    scope,
                    item,
                    scaffoldState,
                    onConverterClick,
                    onChartsClick,
                    onBanknotesClick
                )
            }
        }
    }
}

/**
 * Draws one rate row: the currency name with its sign and amount on the headline, the rate or base
 * name on the supporting line, and the code emblem on the leading side. Text is formatted with the
 * locale and digit-grouping settings provided by the composition.
 */
@Composable
fun RatesListItem(
    item: RatesItem,
    onLongClick: ((RatesItem) -> Unit)? = null,
    onClick: (RatesItem) -> Unit
) {
    val locale = LocalLocale.current
    val digitGroupingMode = LocalDigitGroupingMode.current
    // This row's own scope runs the delayed click, so the delay is tied to this row's lifetime,
    // not the screen's.
    val scope = rememberCoroutineScope()

    ListItem(
        headlineContent = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes all width the amount leaves free and is cut with an ellipsis, so
                // a long name never pushes the amount out of the row.
                Text(
                    text = item.quote.nameResource,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val color = MaterialTheme.colorScheme.onSurfaceVariant
                    // Fixed-amount rows show their sign and amount in SemiBold. Null keeps the
                    // style's default weight.
                    val fontWeight = if (item.isFixedAmount) FontWeight.SemiBold else null
                    Text(
                        text = item.quote.signResource,
                        color = color,
                        fontWeight = fontWeight,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The amount text comes from the item itself, formatted with the current
                    // locale and digit-grouping mode.
                    Text(
                        text = item.makeAmountText(locale, digitGroupingMode),
                        color = color,
                        fontWeight = fontWeight,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        },
        modifier = Modifier
            .testTag("rates_list_item")
            .combinedClickable(
                onLongClick = if (onLongClick != null) {
                    { onLongClick(item) }
                } else {
                    // With no onLongClick, a null handler is passed, so long presses do nothing on
                    // this row.
                    null
                },
                onClick = { scope.withVisualFeedbackDelay { onClick(item) } }
            ),
        supportingContent = {
            // Icons are scaled to match the height of the supporting text
            val iconSize = with(LocalDensity.current) {
                // The icon size follows the supporting text size. For example, a 14sp bodyMedium
                // at font scale 1.0 gives 14dp × 1.05 = 14.7dp, and larger system font scales
                // enlarge the icons too.
                MaterialTheme.typography.bodyMedium.fontSize.toDp() * 1.05f
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The base row shows the base's name in place of a rate. Every other row shows its
                // rate text, built with the locale, grouping mode and an argument of 5.
                if (item.isBaseItem) {
                    Text(
                        text = item.base.name,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Text(
                        text = item.makeRateText(locale, digitGroupingMode, 5),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The home and keep icons are checked separately, so a row that is both the
                    // base item and fixed-amount shows both icons side by side.
                    if (item.isBaseItem) {
                        Icon(
                            painter = painterResource(id = R.drawable.home_24px),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                    if (item.isFixedAmount) {
                        Icon(
                            painter = painterResource(id = R.drawable.keep_24px),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        },
        leadingContent = {
            TwoLineListItemCodeEmblem(item.quote)
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
    )
}
