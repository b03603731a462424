/*
 * Builds the screen shells for the app's Compose screens: a plain full-screen scaffold, and a
 * scaffold with a top app bar, an overflow menu, a snackbar host and an optional floating action
 * menu. TopAppBarScreenScaffold keeps the FAB menu's expanded flag and reads the optional bottom
 * sheet state. Together these decide when a scrim covers the top bar and the content, and tapping
 * a scrim collapses the menu and, for the top bar, hides the sheet. NavigationIcon shows a back
 * arrow or a menu button depending on AppNavigation. The two menu-item factories log an analytics
 * event before running their action.
 */
package net.torvitec.exchanger.ui.main

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.WideNavigationRailDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.common.LocalSnackbarHostState
import net.torvitec.exchanger.ui.common.component.AppBarMenuItem
import net.torvitec.exchanger.ui.common.component.FloatingActionMenuItem
import net.torvitec.exchanger.ui.common.component.SimpleFloatingActionButtonMenu
import net.torvitec.exchanger.ui.navigation.AppNavigation
import org.koin.compose.koinInject

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun AppBarOverflowMenu(menuItems: List<AppBarMenuItem>) {
    // An empty list draws nothing, so screens without menu items get no overflow icon at all.
    if (menuItems.isEmpty()) return

    // Plain remember rather than rememberSaveable, so an open dropdown closes again after a
    // configuration change.
    var menuExpanded by remember { mutableStateOf(false) }
    val context = LocalContext.current

    Box(modifier = Modifier) {
        // The icon only opens the menu; closing happens through dismissal or an item click.
        IconButton(onClick = { menuExpanded = true }) {
            Icon(painter = painterResource(R.drawable.more_vert_24px), contentDescription = null)
        }

        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false }
        ) {
            // Provide the screen's context inside the dropdown popup
            CompositionLocalProvider(LocalContext provides context) {
                // Each item sets menuExpanded to false before calling its handler, so the menu is
                // already closing even if the handler navigates away.
                menuItems.forEach { value ->
                    DropdownMenuItem(
                        text = { Text(text = stringResource(value.text)) },
                        onClick = {
                            menuExpanded = false
                            value.onClick()
                        },
                        leadingIcon = { Icon(value.icon, contentDescription = null) }
                    )
                }
            }
        }
    }
}

@Composable
fun FullscreenScaffold(content: @Composable () -> Unit) {
    // No bars are passed, so the padding lambda argument carries only the Scaffold's content
    // window insets.
    Scaffold(modifier = Modifier.fillMaxSize()) {
        val layoutDirection = LocalLayoutDirection.current

        // The bottom inset is not applied
        Column(modifier = Modifier.fillMaxSize().padding(
                start = it.calculateStartPadding(layoutDirection),
                top = it.calculateTopPadding(),
                end = it.calculateEndPadding(layoutDirection),
                bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The content is stacked top-start in a Column; callers that need scrolling or other
            // alignment must wrap their own layout.
            content()
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun NavigationIcon(navigation: AppNavigation,
                   onNavigate: ((AppNavigation) -> Unit)?,
                   modifier: Modifier = Modifier) {

    // canNavigateBack decides between the back arrow and the menu button; exactly one of the two
    // buttons is emitted.
    if (navigation.canNavigateBack())
        IconButton(
            onClick = { if (onNavigate != null) onNavigate(navigation) else navigation.popBackStack() },
            modifier = modifier.testTag("top_app_bar_nav_back_button")
        ) {
            Icon(painter = painterResource(R.drawable.arrow_back_24px), contentDescription = null)
        } else {
        // With nothing to go back to, the button hands control to the navigation's menu handler
        // instead.
        IconButton(onClick = { navigation.onMenuButtonClicked() }, modifier = modifier.testTag("top_app_bar_nav_menu_button")) {
            Icon(painter = painterResource(R.drawable.menu_24), contentDescription = null)
        }
    }
}

/**
 * Horizontal offset for the FAB menu; Modifier.offset follows layout direction, so it shifts
 * toward the end edge in either direction.
 */
private val FabSpacingX = 16.dp
/**
 * Added to the navigation bar inset to get the vertical offset shared by the snackbar and the FAB
 * menu.
 */
private val FabSpacingY = 8.dp

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBarScreenScaffold(
    title: @Composable () -> Unit,
    navigation: AppNavigation,
    onNavigate: ((AppNavigation) -> Unit)? = null,
    floatingActions: List<FloatingActionMenuItem>? = null,
    fabVisible: Boolean = true,
    bottomSheetScaffoldState: BottomSheetScaffoldState? = null,
    menuItems: List<AppBarMenuItem> = emptyList(),
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit
) {
    val snackbarHostState = LocalSnackbarHostState.current
    val density = LocalDensity.current
    // The inset is read in pixels and converted with the current density; for example, a 48 px bar
    // at density 2.0 gives 24 dp, plus 8 dp, for a 32 dp offset.
    val bottomOffset = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() } + FabSpacingY

    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the FAB menu open across configuration changes, unlike the overflow
    // dropdown's state.
    var fabMenuExpanded by rememberSaveable { mutableStateOf(false) }

    val overlayColor = WideNavigationRailDefaults.colors().modalScrimColor
    // targetValue is used rather than currentValue, so the scrim starts fading in as soon as the
    // sheet begins to open and starts fading out as soon as it begins to hide. With no sheet state
    // this is simply false.
    val sheetVisible = bottomSheetScaffoldState?.let { it.bottomSheetState.targetValue != SheetValue.Hidden } ?: false
    // The top bar is dimmed for either an open FAB menu or a showing sheet; the content area is
    // dimmed only for the FAB menu.
    val topBarOverlayVisible = fabMenuExpanded || sheetVisible

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Box {
                // The Surface supplies the bar's background and the TopAppBar is made transparent
                // so that colour shows through.
                Surface(color = MaterialTheme.colorScheme.surfaceContainer) {
                    TopAppBar(
                        title = { title() },
                        navigationIcon = { NavigationIcon(navigation, onNavigate) },
                        actions = {
                            actions()
                            AppBarOverflowMenu(menuItems)
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                    )
                }

                // matchParentSize makes the scrim exactly as large as the app bar surface without
                // influencing the Box's own measured size.
                AnimatedVisibility(
                    visible = topBarOverlayVisible,
                    modifier = Modifier.matchParentSize(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Being clickable, the scrim also takes the taps, so the bar's navigation and
                    // action buttons cannot be pressed while it is shown.
                    Box(modifier = Modifier.fillMaxSize()
                        .background(overlayColor, RectangleShape)
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            fabMenuExpanded = false
                            // sheetVisible is the value captured at the last composition; hide is
                            // a suspend call and so runs in the remembered scope.
                            if (sheetVisible)
                                coroutineScope.launch { bottomSheetScaffoldState?.bottomSheetState?.hide() }
                        })
                }
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) {

            // Uses the inverse colour roles so the snackbar contrasts with the surface beneath it.
            val snackbarColors = MaterialTheme.colorScheme

            // Positive y moves the snackbar down by the navigation bar inset plus the 8 dp
            // spacing.
            Snackbar(
                snackbarData = it,
                modifier = Modifier.offset(y = bottomOffset),
                containerColor = snackbarColors.inverseSurface,
                contentColor = snackbarColors.inverseOnSurface,
                actionColor = snackbarColors.inversePrimary,
                dismissActionContentColor = snackbarColors.inverseOnSurface)
        } },
        floatingActionButton = {
            floatingActions?.let { value ->
                SimpleFloatingActionButtonMenu(
                    value,
                    fabMenuExpanded,
                    { fabMenuExpanded = it },
                    Modifier.offset(FabSpacingX, bottomOffset),
                    fabVisible && !sheetVisible
                )
            }
        }

    ) { scaffoldPadding ->

        val layoutDirection = LocalLayoutDirection.current

        // The Box stacks the scrim over the content so an open FAB menu blocks interaction with
        // the screen.
        Box(modifier = Modifier.fillMaxSize()) {

            // The bottom inset is not applied
            Column(modifier = Modifier.fillMaxSize().padding(
                    start = scaffoldPadding.calculateStartPadding(layoutDirection),
                    top = scaffoldPadding.calculateTopPadding(),
                    end = scaffoldPadding.calculateEndPadding(layoutDirection),
                    bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // As in FullscreenScaffold, the bottom padding is dropped, so content runs behind
                // the navigation bar area.
                content()
            }

            // This scrim tracks only the FAB menu; an open sheet dims the top bar but not this
            // content area.
            AnimatedVisibility(
                visible = fabMenuExpanded,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(modifier = Modifier.fillMaxSize()
                    .background(overlayColor, RectangleShape)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Tapping outside collapses the menu without running any menu action.
                        fabMenuExpanded = false
                    })
            }
        }
    }
}

@Composable
fun TopAppBarTextTitle(@StringRes title: Int) {
    // The test tag lets UI tests find the title whatever string resource is shown.
    Text(text = stringResource(title), modifier = Modifier.testTag("top_app_bar_title_text"))
}

@Composable
fun refreshRatesAppBarMenuItem(onClick: () -> Unit): AppBarMenuItem {
    // The analytics service is resolved from Koin during composition, so this must be called from
    // a composable.
    val analyticsService = koinInject<EventAnalyticsService>()

    return AppBarMenuItem(
        icon = painterResource(R.drawable.refresh_24px),
        text = R.string.app_bar_menu_item_refresh_rates,
        onClick = { analyticsService.logCustomEvent(CustomEventName.OverflowRefreshRatesClicked); onClick() }
    )
}

@Composable
fun settingsAppBarMenuItem(navigation: AppNavigation): AppBarMenuItem {
    // Same pattern as the refresh item, but the action is fixed to opening settings through the
    // given navigation.
    val analyticsService = koinInject<EventAnalyticsService>()

    return AppBarMenuItem(
        icon = painterResource(R.drawable.settings_24px),
        text = R.string.app_bar_menu_item_settings,
        onClick = { analyticsService.logCustomEvent(CustomEventName.OverflowSettingsClicked); navigation.openSettings() }
    )
}
