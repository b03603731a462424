/*
 * Builds the currency-code search screen. SearchScreen gets a SearchViewModel bound to the chooser
 * mode, sends each query edit to it together with localized search resources, and draws its result
 * list with favourite markers. One-off view-model events go to SearchScreenChooserCollector, which
 * is given the navigation, route, mode and context. Tapping an item's action button stores that
 * code in selectedCurrency and expands a contextual bottom sheet, and focusing the search field
 * hides the sheet again. ItemSearchBar draws the text field, which reads and writes a query state
 * owned by the caller.
 */
package net.torvitec.exchanger.ui.feature.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.localization.SearchResources
import net.torvitec.exchanger.localization.AppSearchResources
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.CodeListItem
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.bottomsheet.BannerCompatibleModalBottomSheetScaffold
import net.torvitec.exchanger.ui.common.component.bottomsheet.ChooserContextualBottomSheet
import net.torvitec.exchanger.ui.feature.chooser.ChooserContextualAction
import net.torvitec.exchanger.ui.main.TopAppBarScreenScaffold
import net.torvitec.exchanger.ui.main.settingsAppBarMenuItem
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.SearchRoute
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The caller's mode is the Koin parameter for the view model. The caller's route is used only by
 * the event collector, for navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    navigation: AppNavigation,
    mode: ChooserMode,
    route: SearchRoute,
) {
    // Records a view of this screen under the fixed name "Search" whenever it is composed.
    TrackScreenView("Search")

    val viewModel: SearchViewModel = koinViewModel(parameters = { parametersOf(mode) })
    val context = LocalContext.current
    val locale = LocalLocale.current
    val coroutineScope = rememberCoroutineScope()

    // With the Unit key, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so events are handled only while the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(SearchScreenChooserCollector(navigation, route, mode, context))
    }

    // Until the favourites flow emits, no item is marked as a favourite.
    val favouriteCodes by viewModel.favouriteCodes.collectAsState(initial = emptyList())
    // The query text lives here rather than in the view model, and ItemSearchBar writes each edit
    // into it before the view model is told.
    val searchQuery = remember { mutableStateOf("") }
    val searchResults by viewModel.searchResults.collectAsState()

    val onItemClicked = { code: Code ->
        viewModel.onItemClicked(code)
    }
    val onContextMenuItemClicked = { code: Code, action: ChooserContextualAction ->
        viewModel.onContextMenuItemClicked(code, action)
    }
    val onSearchQueryChanged = { query: String, searchResources: SearchResources ->
        viewModel.onSearchQueryChanged(query, searchResources)
    }

    val lazyListState = rememberLazyListState()

    val requester = remember { FocusRequester() }
    // Built once with the context and locale from the first composition. Because remember has no
    // keys, a later locale change does not rebuild it.
    val resources = remember { AppSearchResources(context, locale) }

    val controller = LocalSoftwareKeyboardController.current

    // Runs an empty-query search at once, so the list is filled before the user types. It then
    // focuses the field, which works because ItemSearchBar attached the requester during the same
    // composition.
    LaunchedEffect(Unit) {
        onSearchQueryChanged(searchQuery.value, resources)
        requester.requestFocus()
    }

    // Code.USD only seeds the state. Every action click overwrites it before expanding the sheet,
    // so the sheet always opens on the tapped code.
    val selectedCurrency = remember { mutableStateOf(Code.USD) }

    // skipHiddenState = false lets the sheet start Hidden and lets the hide() call below go back
    // to that state.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false,
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    BannerCompatibleModalBottomSheetScaffold(
        state = scaffoldState,
        sheetContent = {
            ChooserContextualBottomSheet(
                selectedCurrency,
                favouriteCodes,
                { code, action -> onContextMenuItemClicked(code, action) },
                coroutineScope,
                scaffoldState,
                Modifier,
            )
        }) { _ ->
        TopAppBarScreenScaffold(
            title = {
                ItemSearchBar(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // close the contextual sheet while the user is typing
                                coroutineScope.launch {
                                    // hide() is a suspending animation, so it must run in the
                                    // remembered coroutine scope, not directly in the focus
                                    // callback.
                                    scaffoldState.bottomSheetState.hide()
                                }
                            }
                        },
                    state = searchQuery,
                    requester = requester,
                    onValueChange = { onSearchQueryChanged(it, resources) }
                )
            },
            navigation = navigation,
            menuItems = listOf(settingsAppBarMenuItem(navigation))
        ) {
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    // Draws the header surface with no content above the list.
                    HeaderSurface { }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        state = lazyListState,
                    ) {
                        // The count is passed both as the plural selector and as the format
                        // argument. For example, 1 result picks the singular form and 3 results
                        // pick the plural form, each showing the number.
                        item {
                            Text(
                                text = pluralStringResource(
                                    id = R.plurals.search_results_count,
                                    count = searchResults.codes.size,
                                    searchResults.codes.size
                                ),
                                style = MaterialTheme.typography.titleSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                            )
                        }

                        // No key is given, so rows are tracked by position. Each row checks
                        // favouriteCodes.contains on every recomposition to mark favourites. The
                        // action click hides the keyboard first, then sets the selection, then
                        // expands the sheet, so the sheet's content is already updated when it
                        // opens.
                        items(
                            items = searchResults.codes
                        ) { code ->
                            CodeListItem(
                                code = code,
                                isFavourite = favouriteCodes.contains(code),
                                onClick = onItemClicked,
                                onActionClick = {
                                    controller?.hide()
                                    selectedCurrency.value = code
                                    coroutineScope.launch {
                                        scaffoldState.bottomSheetState.expand()
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller owns the query state. On each keystroke the field writes the new text into that state
 * before calling onValueChange, so the callback and the field always agree. expanded is fixed at
 * false and the expanded content is empty, so the docked bar never opens a dropdown. Results
 * update on every edit, which is why onSearch does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemSearchBar(
    modifier: Modifier = Modifier,
    state: MutableState<String>,
    requester: FocusRequester,
    onValueChange: (String) -> Unit,
) {
    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = state.value,
                onQueryChange = {
                    state.value = it
                    onValueChange(it)
                },
                onSearch = { },
                expanded = false,
                onExpandedChange = { },
                placeholder = {
                    Text(text = stringResource(android.R.string.search_go))
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(android.R.drawable.ic_menu_search),
                        contentDescription = null
                    )
                },
                trailingIcon = {
                    if (state.value.isNotEmpty()) {
                        // The clear button only appears while there is text. It empties the state
                        // and reports "" through the same callback used for typing, which brings
                        // back the empty-query results.
                        IconButton(onClick = {
                            state.value = ""
                            onValueChange("")
                        }) {
                            Icon(
                                painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                                contentDescription = null
                            )
                        }
                    }
                },
            )
        },
        expanded = false,
        onExpandedChange = { },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(requester),
    ) { }
}
