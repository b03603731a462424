/*
 * Makes a standard Material3 bottom sheet behave like a modal one. The sheet starts hidden with no
 * peek height, and a fading scrim covers the main content while the sheet is shown or heading
 * there. Both a back press and a tap on the scrim launch hide() in a coroutine scope remembered
 * here, so the sheet state alone decides when the scrim and back handling apply.
 */
package net.torvitec.exchanger.ui.common.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.WideNavigationRailDefaults
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default state starts Hidden with skipHiddenState false, which hide() needs in order to reach
 * Hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BannerCompatibleModalBottomSheetScaffold(
    state: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
    ),
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    val colors = WideNavigationRailDefaults.colors()
    val scrimColor = colors.modalScrimColor
    val scope = rememberCoroutineScope()
    // Using targetValue rather than currentValue makes the scrim and back handler react as soon as
    // a show or hide animation starts. For example, a back press during a hide animation is no
    // longer intercepted.
    val visible = state.bottomSheetState.targetValue != SheetValue.Hidden
    BackHandler(visible) { scope.hideSheet(state) }

    // A peek height of 0 dp leaves no strip of the sheet on screen when it is not expanded.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        scaffoldState = state,
        sheetPeekHeight = 0.dp,
        content = { paddingValues ->
            scaffoldContent(
                content = content,
                visible = visible,
                scrimColor = scrimColor,
                scope = scope,
                state = state,
                paddingValues = paddingValues
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.hideSheet(state: BottomSheetScaffoldState) = launch {
    state.bottomSheetState.hide()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun scaffoldContent(
    content: @Composable (PaddingValues) -> Unit,
    visible: Boolean,
    scrimColor: Color,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is drawn first, so the scrim that follows in the Box lies above it and receives
        // taps.
        content(paddingValues)

        // When not visible, the scrim leaves composition after fading out, so touches reach the
        // content again.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            scrim(
                color = scrimColor,
                scope = scope,
                state = state
            )
        }
    }
}

// Dims the content behind the sheet; tapping it hides the sheet.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AnimatedVisibilityScope.scrim(
    color: Color,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on scope and state, so clickable gets the same lambda across recompositions unless
    // either changes.
    val onClick: () -> Unit = remember(scope, state) { { scope.hideSheet(state) } }

    // clickable consumes taps so they never reach the content beneath, and indication null shows
    // no ripple over the dimmed area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color, shape = RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    )
}
