/*
 * Builds the banknotes screen for one currency code. A view model created for that code supplies
 * the loading, error, favourites and banknote state that drives a scaffold with floating actions,
 * app bar links, a code-selector bottom sheet and a lazy list of banknote cards. A row of
 * denomination toggle buttons is kept in step with the list both ways: the selected button is
 * derived from the list's scroll position, and tapping a button animates the list to the matching
 * card. When a replacement exists, a historical message takes the first list slot, so every index
 * passed between buttons and list is shifted by one. Each card loads its obverse and reverse
 * images asynchronously, showing a flat placeholder and a spinner until each request settles.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)

package net.torvitec.exchanger.ui.feature.banknotes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.model.banknote.Side
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.grokipediaUrlResource
import net.torvitec.exchanger.extension.hasGrokipedia
import net.torvitec.exchanger.extension.hasWikipedia
import net.torvitec.exchanger.extension.wikipediaUrlResource
import net.torvitec.exchanger.infrastructure.banknote.domain.Denomination
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.AppBarMenuItem
import net.torvitec.exchanger.ui.common.component.CodeSelector
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.HeaderColumn
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.bottomsheet.CodeSelectorBottomSheetContent
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.resources.CodeResources
import net.torvitec.exchanger.utils.WebBrowserUtils
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BanknotesScreen(navigation: AppNavigation, code: Code) {
    TrackScreenView("Banknotes")
    val context = LocalContext.current
    // The code is handed to the view model definition as a Koin injection parameter, so the model
    // serves this code's banknotes.
    val model = koinViewModel<BanknotesViewModel>(parameters = { parametersOf(code) })

    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves, passing each ui event to a collector built around the navigation object.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(BanknotesUiEventCollector(navigation))
    }

    val selectedCode = model.code
    val replacement = model.replacement
    val isLoading by model.isLoading.collectAsState()
    val isConnectionUnavailable by model.isConnectionUnavailable.collectAsState()
    val isError by model.isError.collectAsState()
    // Only favourites is given an initial value, so the sheet shows an empty list until its first
    // emission; the other flows are collected without one, which collectAsState allows only for
    // StateFlow, so they start from their current value.
    val favourites by model.favourites.collectAsState(emptyList())
    val banknotes by model.banknoteItems.collectAsState()

    val onBrowseClicked = model::onBrowseClicked
    val onFavouriteClicked = model::onFavouriteClicked

    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHiddenState = false lets it return to hidden. The same
    // state object goes to the top bar scaffold, the sheet scaffold and the sheet content, so
    // every show and hide acts on one sheet.
    val sheetState =
        rememberBottomSheetScaffoldState(
            bottomSheetState =
                rememberStandardBottomSheetState(
                    initialValue = SheetValue.Hidden,
                    skipHiddenState = false,
                ),
        )

    // painterResource is composable, so the icons are resolved here rather than inside the click
    // lambdas that use them.
    val randomPainter = painterResource(R.drawable.casino_24px)
    val fullscreenPainter = painterResource(R.drawable.fullscreen_24px)

    val fabMenuItems =
        buildList {
            add(
                FloatingActionMenuItem(
                    icon = randomPainter,
                    text = R.string.action_bar_menu_item_random,
                    onClick = {
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates closed, so the model action
                            // runs only after the sheet is out of the way.
                            sheetState.bottomSheetState.hide()
                            model.onRandomButtonClicked()
                        }
                    },
                ),
            )
            // The list is rebuilt on every recomposition, so the fullscreen action appears once
            // banknotes arrive and disappears if the list becomes empty.
            if (banknotes.isNotEmpty()) {
                add(
                    FloatingActionMenuItem(
                        icon = fullscreenPainter,
                        text = R.string.action_bar_menu_item_fullscreen,
                        onClick = {
                            coroutineScope.launch {
                                sheetState.bottomSheetState.hide()
                                model.onFullscreenButtonClicked()
                            }
                        },
                    ),
                )
            }
        }

    val appBarMenuItems =
        buildList {
            // The item is added only when the code has a Wikipedia entry; its click reports to the
            // model and opens the browser only when the URL resource resolves to non-null.
            if (selectedCode.hasWikipedia) {
                add(
                    AppBarMenuItem(
                        painterResource(R.drawable.wikipedia),
                        R.string.bottom_sheet_action_wikipedia,
                    ) {
                        model.onWikipediaClicked()
                        selectedCode.wikipediaUrlResource(context)?.let { uri ->
                            WebBrowserUtils.INSTANCE.openBrowser(context, uri)
                        }
                    },
                )
            }

            // Same pattern as the Wikipedia item, gated on hasGrokipedia.
            if (selectedCode.hasGrokipedia) {
                add(
                    AppBarMenuItem(
                        painterResource(R.drawable.grok),
                        R.string.bottom_sheet_action_grokipedia,
                    ) {
                        model.onGrokipediaClicked()
                        selectedCode.grokipediaUrlResource(context)?.let { uri ->
                            WebBrowserUtils.INSTANCE.openBrowser(context, uri)
                        }
                    },
                )
            }

            // Settings is added unconditionally, so it always ends the menu after any encyclopedia
            // links.
            add(settingsAppBarMenuItem(navigation))
        }

    TopAppBarScreenScaffold(
        title = { Text(text = stringResource(R.string.banknotes_title)) },
        navigation = navigation,
        floatingActions = fabMenuItems,
        menuItems = appBarMenuItems,
        bottomSheetScaffoldState = sheetState,
    ) {
        // The content sits inside a pull-to-refresh box whose pull gesture is disabled and whose
        // onRefresh does nothing, so it only shows the loading indicator while isLoading is true.
        BannerCompatibleModalBottomSheetScaffold(
            state = sheetState,
            sheetContent = {
                CodeSelectorBottomSheetContent(
                    scope = coroutineScope,
                    state = sheetState,
                    list = favourites,
                    title = R.string.chooser_title_banknotes_for,
                    onBrowseClicked = onBrowseClicked,
                    onFavouriteClicked = onFavouriteClicked,
                )
            },
        ) { paddingValues ->
            PullToRefreshBox(
                isRefreshing = isLoading,
                onRefresh = { /*ignore*/ },
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.LoadingIndicator(
                        state = pullToRefreshState,
                        isRefreshing = isLoading,
                        modifier = Modifier.align(Alignment.TopCenter),
                    )
                },
                enabled = false,
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // The historical message occupies the first list item
                    val offset = if (replacement != null) 1 else 0

                    // When the list cannot scroll further, the last button is selected, since the
                    // final cards may never reach the top of the viewport. Otherwise the first
                    // visible index is shifted back by offset and clamped at zero, so the
                    // historical message maps to the first banknote. Example with offset 1: first
                    // visible 0 gives -1, clamped to 0; first visible 3 gives banknote 2.
                    val selectedIndex by remember {
                        derivedStateOf {
                            // An empty or not yet laid out list also reports it cannot scroll
                            // forward, so totalItemsCount > 0 keeps that case from selecting the
                            // last button.
                            if (listState.layoutInfo.totalItemsCount > 0 &&
                                !listState.canScrollForward &&
                                banknotes.isNotEmpty()
                            ) {
                                banknotes.lastIndex
                            } else {
                                (listState.firstVisibleItemIndex - offset).coerceAtLeast(0)
                            }
                        }
                    }

                    Column(modifier = Modifier.fillMaxSize()) {
                        HeaderSurface {
                            HeaderColumn {
                                // Tapping the selector opens the bottom sheet, where another code
                                // can be chosen from the favourites.
                                CodeSelector(selectedCode) {
                                    coroutineScope.launch { sheetState.bottomSheetState.show() }
                                }

                                // The button row receives the same offset as the list, so a
                                // button's position and a list item's index stay one apart
                                // whenever the message is present.
                                DenominationsButtonRow(
                                    banknotes,
                                    selectedIndex,
                                    coroutineScope,
                                    listState,
                                    offset,
                                )
                            }
                        }

                        // weight(1f) gives the list all height left under the header; the error
                        // message below shares this Box and overlays the empty list.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                            // The bottom padding leaves 88dp of empty space after the last card,
                            // and items are 16dp apart.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().testTag("banknotes_pager"),
                                state = listState,
                                contentPadding = PaddingValues(top = 16.dp, bottom = 88.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // This optional first item is the reason offset is 1 whenever
                                // replacement is non-null.
                                if (replacement != null) {
                                    item {
                                        // Format arguments in order: the selected code's display
                                        // name and code, then the replacement's display name, code
                                        // and year.
                                        Text(
                                            text =
                                                stringResource(
                                                    R.string.banknotes_historical_message,
                                                    stringResource(CodeResources.get(selectedCode).name),
                                                    selectedCode.name,
                                                    stringResource(CodeResources.get(replacement.code).name),
                                                    replacement.code.name,
                                                    replacement.year,
                                                ),
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.bodyMedium,
                                        )
                                    }
                                }

                                items(banknotes) { banknote ->
                                    BanknotesCard(banknote)
                                }
                            }

                            // Shown only when there is nothing to display, so an error never hides
                            // banknotes that already loaded; a missing connection takes precedence
                            // over the generic load failure.
                            if (banknotes.isEmpty() && (isConnectionUnavailable || isError)) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text =
                                            stringResource(
                                                if (isConnectionUnavailable) {
                                                    R.string.snackbar_connection_unavailable
                                                } else {
                                                    R.string.snackbar_load_banknotes_failure
                                                },
                                            ),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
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

/**
 * Lays out one toggle button per banknote and scrolls the list on tap, converting a button
 * position to a list index by adding offset; for example, with the message present, button 2
 * scrolls to item 3.
 */
@Composable
private fun ColumnScope.DenominationsButtonRow(
    banknotes: List<RemoteBanknote>,
    selectedIndex: Int,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    offset: Int,
) {
    if (banknotes.isNotEmpty()) {
        SingleSelectConnectedButtonGroup(
            labels = banknotes.map { Denomination.INSTANCE.asString(it.denomination) },
            selectedPosition = selectedIndex,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onCheckedClick = { position ->
                coroutineScope.launch {
                    // animateScrollToItem is suspending, so it is launched in the screen's
                    // coroutine scope rather than called from the click callback.
                    listState.animateScrollToItem(position + offset)
                }
            }
        )
    } else {
        // Invisible button keeps the row height while there are no banknotes
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // onCheckedChange is a no-op and all colours are transparent, so the button takes up
            // space without being seen or doing anything when tapped.
            ToggleButton(
                checked = false,
                onCheckedChange = {},
                enabled = true,
                colors = ToggleButtonDefaults.toggleButtonColors(
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent,
                    Color.Transparent
                )
            ) {
            }
        }
    }
}

/**
 * Loads one side of a banknote from the configured images URL. The loading flag starts true and is
 * cleared on success or error, so the spinner overlays the placeholder until the request settles.
 * Placeholder and error share one painter, so a failed load leaves the flat placeholder in place.
 */
@Composable
fun BanknoteImage(
    banknote: RemoteBanknote,
    side: Side,
    painter: Painter,
    modifier: Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        var loading by remember { mutableStateOf(true) }
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(banknote.getImageUrl(net.torvitec.exchanger.config.AppConfig.BanknotesConfig.imagesUrl, side))
                .crossfade(true)
                .build(),
            contentDescription = null,
            placeholder = painter,
            error = painter,
            onSuccess = { loading = false },
            onError = { loading = false },
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )

        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), strokeWidth = 2.dp)
        }
    }
}

@Composable
fun BanknotesCard(banknote: RemoteBanknote, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.surfaceContainerLow

    // The placeholder's fixed intrinsic size gives it an aspect ratio, so FillWidth sizes the slot
    // before any image arrives: at 440 px wide it is 200 px tall. Because the painter is
    // remembered without keys, it keeps the colour read on first composition.
    val painter = remember {
        object : Painter() {
            override val intrinsicSize: Size = Size(220f, 100f)

            override fun DrawScope.onDraw() {
                drawRect(color)
            }
        }
    }

    Column(
        modifier = modifier.padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row (modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Denomination text followed by the code, on the left; the series year sits opposite
            // because of SpaceBetween.
            Text(
                text = "${Denomination.INSTANCE.asString(banknote.denomination)} ${banknote.code.name}",
                style = MaterialTheme.typography.titleMedium
            )

            Text(
                text = stringResource(R.string.banknote_series, banknote.year),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // Obverse and reverse share the one placeholder painter and are stacked with 16dp spacing.
        BanknoteImage(banknote, Side.OBVERSE, painter, Modifier.fillMaxWidth())
        BanknoteImage(banknote, Side.REVERSE, painter, Modifier.fillMaxWidth())
    }
}

@Composable
fun SingleSelectConnectedButtonGroup(
    labels: List<String>,
    selectedPosition: Int,
    modifier: Modifier = Modifier,
    onCheckedClick: (position: Int) -> Unit
) {
    // max starts at a zero width and only ever grows. Example: buttons measuring 40, 56 and 48 dp
    // raise it to 56, and all three then recompose at a minimum of 56 dp.
    var max by remember { mutableStateOf(Dp.Hairline) }
    val density = LocalDensity.current

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // horizontalScroll lets the group run past the screen width, while the surrounding Box
        // centres it when it fits.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(space = ButtonGroupDefaults.ConnectedSpaceBetween),
            verticalAlignment = Alignment.Top
        ) {
            labels.forEachIndexed { index, label ->
                val isDenominationSelected = selectedPosition == index

                ToggleButton(
                    shapes = when (index) {
                        0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                        labels.size - 1 -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                        else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                    },
                    checked = isDenominationSelected,
                    onCheckedChange = { onCheckedClick(index) },
                    colors = ToggleButtonDefaults.toggleButtonColors(containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f)),
                    contentPadding = PaddingValues(8.dp),
                    // All buttons grow to the width of the widest one
                    modifier = Modifier.widthIn(min = max)
                        .onGloballyPositioned {
                            // Layout reports pixels, so the width is converted to dp with the
                            // current density before it is compared with max.
                            with(density) {
                                val width = it.size.width.toDp()
                                if (width > max) {
                                    max = width
                                }
                            }
                        }
                ) {
                    Text(text = label)
                }
            }
        }
    }
}
