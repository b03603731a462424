/*
 * Shows a list of codes grouped into sections, for the mode the screen was opened with, and keeps
 * a horizontal row of section buttons in step with the vertical list. ChooserViewModel, resolved
 * from Koin with the mode, supplies the sections and favourite codes as flows. Clicks and the
 * search action go back to the view model, and its uiEvent stream is handed to
 * BrowseUiEventCollector. Tapping a section button scrolls the list to that section, and scrolling
 * the list moves the selection in the button row. A long press on a code stores that code and then
 * expands a contextual bottom sheet that reads it.
 */
package net.torvitec.exchanger.ui.feature.chooser.screen

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.chooser.ChooserSection
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.HeaderColumn
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.bottomsheet.ChooserContextualBottomSheet
import net.torvitec.exchanger.ui.feature.chooser.ChooserViewModel
import net.torvitec.exchanger.ui.feature.chooser.domain.ChooserSectionCodes
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.TopAppBarTextTitle
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.ChooserRoute
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen entry point that wires the view model's state and callbacks into the app bar scaffold,
 * the modal bottom sheet and the sectioned list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowseScreen(navigation: AppNavigation, mode: ChooserMode, route: ChooserRoute) {
    TrackScreenView("Chooser")

    val scope = rememberCoroutineScope()

    // The lambda passes parametersOf(mode) to Koin, so the resolved ChooserViewModel receives the
    // chooser mode.
    val viewModelSelector = { parametersOf(mode) }
    val viewModel = koinViewModel<ChooserViewModel>(parameters = viewModelSelector)
    val context = LocalContext.current

    // Keyed on Unit, this collector starts once and runs as long as the composable stays in
    // composition. It keeps the navigation, mode, route and context from the first composition.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(BrowseUiEventCollector(navigation, mode, route, context))
    }

    // Favourites read as an empty list until the flow first emits. The no-argument collectAsState
    // used for chooserSections takes its starting value from the StateFlow itself.
    val favouriteContextualCodes = viewModel.favouriteCodes.collectAsState(emptyList())
    val sections = viewModel.chooserSections.collectAsState()

    val onSearchClicked = viewModel::onSearchClicked
    val onItemClicked = viewModel::onItemClicked
    val onContextMenuItemClicked = viewModel::onContextMenuItemClicked

    // The sheet starts hidden, and skipHiddenState = false lets it return to the hidden state
    // after being expanded.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    val sheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Holds the code shown by the contextual sheet. It starts as Code.USD and is replaced on every
    // long press.
    val selectedSection = remember { mutableStateOf(Code.USD) }

    val lazyListState = rememberLazyListState()
    // True while no scroll is in progress, so the FAB is visible only when the list is at rest.
    // derivedStateOf makes readers recompose only when this flag flips.
    val isScrolled = remember {
        derivedStateOf {
            !lazyListState.isScrollInProgress
        }
    }

    // The only floating action is search, and it calls the view model's onSearchClicked.
    val actionMenuItems = listOf(
        FloatingActionMenuItem(painterResource(R.drawable.search_24px), R.string.action_bar_menu_item_search, "chooser_fab_search", onSearchClicked),
    )

    val appBarMenuItems = listOf(settingsAppBarMenuItem(navigation))

    TopAppBarScreenScaffold(
        title = { TopAppBarTextTitle(getChooserTitleResId(mode)) },
        navigation = navigation,
        floatingActions = actionMenuItems,
        fabVisible = isScrolled.value,
        bottomSheetScaffoldState = sheetScaffoldState,
        menuItems = appBarMenuItems,
        content = {
            BannerCompatibleModalBottomSheetScaffold(
                sheetScaffoldState,
                sheetContent = {
                    ChooserContextualBottomSheet(
                        selectedSection,
                        favouriteContextualCodes.value,
                        onContextMenuItemClicked,
                        scope,
                        sheetScaffoldState,
                        Modifier
                    )
                },
                content = {
                    ChooserSections(
                        sections = sections.value,
                        listState = lazyListState,
                        favouriteCodes = favouriteContextualCodes.value,
                        onItemClicked = onItemClicked,
                        onItemLongClicked = { code ->
                            scope.launch {
                                // The code is set before expand() so the sheet already shows the
                                // pressed code when it opens. expand() suspends, which is why the
                                // work runs in scope.launch.
                                selectedSection.value = code
                                sheetScaffoldState.bottomSheetState.expand()
                            }
                        }
                    )
                }
            )
        }
    )
}

/**
 * Section title row, which is also list item zero of each section block in ChooserSections.
 */
@Composable
fun SectionHeader(section: ChooserSection) {
    Text(
        text = stringResource(getSectionTitleResId(section)),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * Draws the section button row above a LazyColumn of headers and codes, and syncs the selected
 * button with the scroll position in both directions.
 */
@Composable
private fun ChooserSections(
    sections: List<ChooserSectionCodes>,
    listState: LazyListState,
    favouriteCodes: List<Code>,
    onItemClicked: (Code) -> Unit,
    onItemLongClicked: (Code) -> Unit
) {
    // This return comes before sections.first() below, which would throw on an empty list.
    if (sections.isEmpty()) return

    // Index of the selected button. SingleSelectConnectedButtonGroup reads it and writes it, and
    // the scroll observer below also writes it.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // The remember initializer runs once, so a later change to sections does not reset this value.
    var selectedSection by remember { mutableStateOf(sections.first().section) }
    // One-shot request set by a button tap. The effect below consumes it and then clears it.
    var scrollToSection by remember { mutableStateOf<ChooserSection?>(null) }
    val options = sections.map { it.section }

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderSurface {
                HeaderColumn {
                    SingleSelectConnectedButtonGroup(options, selectedIndex, { section -> scrollToSection = section })
                }
            }

            // Each section takes one list item for its header plus one per code
            val indexesBySection = sections
                .runningFold(0) { index, sectionData -> index + 1 + sectionData.codes.size }
                .zip(sections)
                .associate { (index, sectionData) -> sectionData.section to index }
            // Sorted by ascending index so that lastOrNull can find the nearest header at or above
            // a given item.
            val sectionsByIndex = indexesBySection.entries
                .sortedBy { it.value }
                .map { (section, index) -> index to section }

            // Setting scrollToSection back to null restarts this effect, which then does nothing.
            // Updating selectedSection right after the jump means the scroll observer sees a
            // matching section and does not rewrite the button index.
            LaunchedEffect(scrollToSection) {
                scrollToSection?.let { section ->
                    indexesBySection[section]?.let { index ->
                        listState.scrollToItem(index)
                        selectedSection = section
                        scrollToSection = null
                    }
                }
            }

            // Maps the first visible item to its section. With headers at 0 and 3, index 2 gives
            // the first section and index 4 gives the second. Changing selectedIndex triggers the
            // button row's own scroll effect.
            LaunchedEffect(listState) {
                snapshotFlow { listState.firstVisibleItemIndex }.collect { firstVisibleIndex ->
                    val visibleSection = sectionsByIndex.lastOrNull { it.first <= firstVisibleIndex }?.second
                    if (visibleSection != null && visibleSection != selectedSection) {
                        selectedSection = visibleSection
                        selectedIndex.intValue = sections.indexOfFirst { it.section == visibleSection }
                    }
                }
            }

            // weight(1f) gives the list the height left under the header. The bottom padding adds
            // 88dp of empty space after the last item.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = listState,
                contentPadding = PaddingValues(bottom = 88.dp)
            ) {
                // Items are emitted as one header followed by that section's codes, in the same
                // order as the fold above, so the computed indexes match real list positions.
                sections.forEach { sectionData ->
                    item {
                        SectionHeader(sectionData.section)
                    }
                    // A tap goes to onItemClicked and a long press goes to onItemLongClicked.
                    // Codes found in favouriteCodes are drawn in the primary colour.
                    items(sectionData.codes) { code ->
                        Text(
                            text = code.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .combinedClickable(
                                    onClick = { onItemClicked(code) },
                                    onLongClick = { onItemLongClicked(code) },
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            color = if (code in favouriteCodes) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }
        }
    }
}

/**
 * Horizontal row of connected toggle buttons, one per section, with the selection shared through
 * selectedSectionIndex.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SingleSelectConnectedButtonGroup(
    browserSections: List<ChooserSection>,
    selectedSectionIndex: MutableIntState,
    onItemClicked: (ChooserSection) -> Unit
) {
    // Only ever grows. Every button's minimum width becomes the widest width measured so far, so
    // the buttons end up equal in width.
    var maxItemWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val lazyListState = rememberLazyListState()

    // A negative offset of half the viewport places the selected button's leading edge at the
    // centre. For a 400 px viewport that edge lands at 200 px. Before the first layout the width
    // is 0, so the offset is 0.
    LaunchedEffect(selectedSectionIndex.intValue) {
        // This guard stops a scroll from being requested when there are no buttons.
        if (browserSections.isNotEmpty()) {
            lazyListState.animateScrollToItem(
                selectedSectionIndex.intValue,
                -lazyListState.layoutInfo.viewportSize.width / 2
            )
        }
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        LazyRow(
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween)
        ) {
            // A button is checked when its index equals the shared index. A tap writes the index
            // first and then reports the section.
            itemsIndexed(browserSections) { index, section ->
                ToggleButton(
                    checked = selectedSectionIndex.intValue == index,
                    onCheckedChange = {
                        selectedSectionIndex.intValue = index
                        onItemClicked(section)
                    },
                    modifier = Modifier
                        .widthIn(min = maxItemWidth)
                        .onSizeChanged { size ->
                            val width = with(density) { size.width.toDp() }
                            // Updating only on growth stops the width from shrinking back when the
                            // widened button is measured again.
                            if (width > maxItemWidth) {
                                maxItemWidth = width
                            }
                        },
                    shapes = when (index) {
                        // With a single button, index 0 matches this branch first, so that button
                        // gets the leading shape.
                        0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                        browserSections.lastIndex -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                        else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                    }
                ) {
                    Text(text = stringResource(getSectionTitleResId(section)))
                }
            }
        }
    }
}

/**
 * Because the when is exhaustive over ChooserMode, adding a new mode stops compilation until it is
 * given a title here.
 */
private fun getChooserTitleResId(mode: ChooserMode): Int = when (mode) {
    ChooserMode.ADD_FAVOURITE -> R.string.chooser_title_add_favourite
    ChooserMode.CONVERTER_FROM -> R.string.chooser_title_convert_from
    ChooserMode.CONVERTER_TO -> R.string.chooser_title_convert_to
    ChooserMode.CHART_FROM -> R.string.chooser_title_chart_from
    ChooserMode.CHART_TO -> R.string.chooser_title_chart_to
    ChooserMode.BANKNOTES_FOR -> R.string.chooser_title_banknotes_for
}

/**
 * Exhaustive over ChooserSection, and used by both the list headers and the button labels, so each
 * section shows the same title in both places.
 */
private fun getSectionTitleResId(section: ChooserSection): Int = when (section) {
    ChooserSection.CURRENCIES -> R.string.chooser_section_currencies
    ChooserSection.CRYPTOCURRENCIES -> R.string.chooser_section_crypto
    ChooserSection.COMMODITIES -> R.string.chooser_section_commodities
    ChooserSection.UNITS_OF_ACCOUNT -> R.string.chooser_section_units_of_account
    ChooserSection.HISTORICAL -> R.string.chooser_section_historical
}
