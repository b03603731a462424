/*
 * Shows the user's favourite currency codes as a drag-reorderable list, where tapping an item
 * opens a bottom sheet of actions for it. FavouritesScreen gets the view model, forwards any
 * chooser result to it on first composition, and reacts to its OpenChooser event by opening the
 * chooser in add-favourite mode. Codes flow from the view model's favouritesCodes into
 * ReorderableCurrencyColumn. A finished drag reports its from/to indices back to the view model.
 * Remembered state holding the tapped code is shared between the item click handler and the sheet
 * content, and the first list item gets distinct "home" styling.
 */
package net.torvitec.exchanger.ui.feature.favourites.screen

import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.HapticFeedbackConstantsCompat
import androidx.core.view.ViewCompat
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.category.Historical
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.TwoLineListItemCodeEmblem
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.button.UnoutlinedIconButton
import net.torvitec.exchanger.ui.feature.favourites.FavouritesUiEvent
import net.torvitec.exchanger.ui.feature.favourites.FavouritesViewModel
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import org.koin.compose.viewmodel.koinViewModel
import sh.calvin.reorderable.ReorderableColumn
import sh.calvin.reorderable.ReorderableListItemScope

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun FavouritesScreen(navigation: AppNavigation) {

    TrackScreenView("Favourites")

    // Resolved through Koin's Compose integration, so the same view model instance is returned
    // across recompositions of this screen.
    val viewModel: FavouritesViewModel = koinViewModel()

    //Receive chooser result and send it to the view model
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the screen enters composition. When no chooser
        // result is available the call yields null and nothing is forwarded.
        navigation.getAddFavouriteChooserResult()?.also { code ->
            viewModel.onAddFavouriteResult(code)
        }
    }

    //Process view model events
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives, so events are handled only while this
        // screen is in composition.
        viewModel.uiEvent.collect { event ->
            when (event) {
                //Open chooser in add favourite mode if view model asked to do so
                is FavouritesUiEvent.OpenChooser -> navigation.openChooser(ChooserMode.ADD_FAVOURITE)
            }
        }
    }

    // Starts from an empty list, so the column renders with no rows until the flow's first
    // emission.
    val codes by viewModel.favouritesCodes.collectAsState(initial = listOf())
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The sheet starts Hidden. skipHiddenState = false keeps the Hidden state reachable, which the
    // hide() call in the click handler relies on to dismiss the sheet fully.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false))
    // Holds the code whose actions the sheet shows. It is null until the first tap and is not
    // cleared when the sheet hides, so the last tapped code stays in place.
    val bottomSheetCode = remember { mutableStateOf<Code?>(null) }

    // The single menu entry only notifies the view model. The chooser itself opens when the view
    // model emits OpenChooser, which the event collector above handles.
    val fabItems = listOf(
        FloatingActionMenuItem(
            text = R.string.favourites_fab_menu_item_add,
            icon = painterResource(id = R.drawable.heart_plus_24px),
            testTag = "favourites_fab_add",
            onClick = {
                viewModel.onAddFavouriteClicked()
            },
        )
    )
    Box(modifier = Modifier.fillMaxSize()) {
        TopAppBarScreenScaffold(
            title = { Text(text = stringResource(id = R.string.favourites_title)) },
            navigation = navigation,
            menuItems = listOf(settingsAppBarMenuItem(navigation)),
            floatingActions = fabItems,
            bottomSheetScaffoldState = bottomSheetScaffoldState
        ) {
            BannerCompatibleModalBottomSheetScaffold(
                bottomSheetScaffoldState,
                {
                    // Reading the state inside the sheet content lambda makes the sheet recompose
                    // whenever a different code is tapped. While no code has been chosen, the
                    // sheet renders nothing.
                    val code = bottomSheetCode.value
                    if (code != null) {
                        FavouritesItemContextualContent(
                            scope,
                            code,
                            bottomSheetScaffoldState,
                            viewModel::onSetAsBaseCurrencyClicked,
                            viewModel::onDeleteFavouriteClicked
                        )
                    }
                }
            ) { paddings ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ReorderableCurrencyColumn(
                        list = codes,
                        onDragAndDropSettle = { fromIndex, toIndex -> viewModel.onDragAndDropSettle(fromIndex, toIndex) },
                        onClick = { code ->
                            viewModel.onItemClicked(code)
                            scope.launch {
                                // Example: the sheet is expanded for USD. Tapping EUR swaps the
                                // content without closing the sheet, and tapping USD again hides
                                // it. This runs in a coroutine because expand() and hide() suspend
                                // while their animations run.
                                if (bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
                                    if (bottomSheetCode.value != code) {
                                        bottomSheetCode.value = code
                                    } else {
                                        bottomSheetScaffoldState.bottomSheetState.hide()
                                    }
                                } else {
                                    // From any non-expanded state, the code is set before
                                    // expanding so the sheet opens with the right content.
                                    bottomSheetCode.value = code
                                    bottomSheetScaffoldState.bottomSheetState.expand()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders codes in a reorderable column. onSettle receives the dragged item's start and drop
 * indices once the drop finishes, and onMove fires a light haptic tick each time the dragged item
 * shifts position.
 */
@Composable
fun ReorderableCurrencyColumn(
    list: List<Code>,
    onDragAndDropSettle: (fromIndex: Int, toIndex: Int) -> Unit,
    onClick: (Code) -> Unit
) {
    val view = LocalView.current
    ReorderableColumn(
        list = list,
        onSettle = onDragAndDropSettle,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 88.dp),
        onMove = {
            ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.SEGMENT_FREQUENT_TICK)
        }
    ) { index, code, isDragging ->
        key(code) {
            // The first code is styled as the home entry, with a tinted container, rounded bottom
            // corners and a home icon. The check compares by equality with the list's first
            // element.
            val isFirst = code == list.firstOrNull()
            // Elevation animates from 0 to 4 dp while the item is dragged, so the lifted row casts
            // a shadow over its neighbours.
            val elevation = animateDpAsState(if (isDragging) 4.dp else 0.dp)
            val color = if (isFirst) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.surface
            ReorderableItem {
                // The first item rounds only its bottom corners by 12 dp. RoundedCornerShape(0) is
                // a zero-percent radius, giving other rows square corners.
                Surface(
                    shape = if (isFirst) RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp,
                    ) else RoundedCornerShape(0),
                    color = color,
                    shadowElevation = elevation.value
                ) {
                    // The ListItem container is transparent so the Surface's colour, shape and
                    // shadow show through it.
                    ListItem(
                        modifier = Modifier
                            .clickable(onClick = { onClick(code) }),
                        headlineContent = {
                            Text(
                                text = code.nameResource,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        },
                        supportingContent = {
                            //Icons are sized slightly larger than the body text
                            val iconSize = with(LocalDensity.current) {
                                // Converts the body text size from sp to dp using the current
                                // density and font scale. For example, 14 sp at a font scale of 1
                                // gives 14 dp, times 1.05 is 14.7 dp.
                                MaterialTheme.typography.bodyMedium.fontSize.toDp()
                            } * 1.05f
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The raw code name is shown in a monospace font beneath the
                                // localized name in the headline.
                                Text(
                                    text = code.name,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontFamily = FontFamily.Monospace,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                // This repeats the isFirst check, so the home icon appears only on
                                // the first row.
                                if (code == list.firstOrNull()) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.home_24px),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(iconSize)
                                            .offset(y = (-1).dp),
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                }
                                // The museum icon marks codes that Historical.INSTANCE reports as
                                // historical. It can appear alongside the home icon.
                                if (Historical.INSTANCE.isHistorical(code)) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.museum_24px),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(iconSize)
                                            .offset(y = (-1).dp),
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        },
                        leadingContent = { TwoLineListItemCodeEmblem(code) },
                        trailingContent = { DragHandle(view) },
                        colors = ListItemDefaults.colors(
                            containerColor = Color.Transparent,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Declared on ReorderableListItemScope because draggableHandle is only available inside that
 * scope. The button's onClick is empty, so the button serves purely as a drag grip, with haptic
 * feedback when a drag starts and ends.
 */
@Composable
private fun ReorderableListItemScope.DragHandle(
    view: View
) {
    UnoutlinedIconButton(
        painter = painterResource(id = R.drawable.drag_handle_24px),
        contentDescription = null,
        onClick = { },
        modifier =
            Modifier.draggableHandle(
                onDragStarted = {
                    ViewCompat.performHapticFeedback(
                        view,
                        HapticFeedbackConstantsCompat.GESTURE_START
                    )
                },
                onDragStopped = {
                    ViewCompat.performHapticFeedback(
                        view,
                        HapticFeedbackConstantsCompat.GESTURE_END
                    )},
            )
    )
}
