/*
 * Builds the parts of the contextual bottom sheet for one RatesItem: a header with the quote name
 * and an overflow menu, a rate line, a tappable amount card and a list of navigation actions. None
 * of these composables change the item. They report the user's choices through the callbacks they
 * are given. The overflow menu keeps its own open or closed state, and the amount card keeps the
 * icon size that follows its auto-sized text. The action list uses the caller's coroutine scope
 * and sheet state, so the sheet starts hiding before the chosen navigation callback runs.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package net.torvitec.exchanger.ui.feature.rates.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.RatesItem
import net.torvitec.exchanger.extension.hasGrokipedia
import net.torvitec.exchanger.extension.hasWikipedia
import net.torvitec.exchanger.extension.nameResource
import net.torvitec.exchanger.extension.withVisualFeedbackDelay
import net.torvitec.exchanger.ui.common.LocalDigitGroupingMode
import net.torvitec.exchanger.ui.common.LocalLocale
import net.torvitec.exchanger.ui.common.rememberClipboard
import net.torvitec.exchanger.ui.common.component.CodeEmblemAsyncImage
import net.torvitec.exchanger.ui.common.component.RateButton
import net.torvitec.exchanger.ui.common.component.bottomsheet.BottomSheetAction
import net.torvitec.exchanger.ui.feature.rates.RatesMenuItem

@Composable
internal fun RatesContextualHeader(
    item: RatesItem,
    onMenuItemClick: (RatesMenuItem) -> Unit,
) {
    // The Row and the menu are siblings in one Box, so the title is centred on the full width
    // rather than on the space left of the menu. The menu is laid over the right edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = item.quote.nameResource,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        }

        RatesContextualOverflowMenu(
            item = item,
            onMenuItemClick = onMenuItemClick,
            modifier = Modifier.align(Alignment.CenterEnd)
        )
    }
}

/**
 * Every entry sets expanded to false before it calls onMenuItemClick, so the menu closes even when
 * the callback navigates away. Invert and the two encyclopedia entries appear only when the item's
 * flags allow them. Set home and remove favourite are always listed.
 */
@Composable
private fun RatesContextualOverflowMenu(
    item: RatesItem,
    onMenuItemClick: (RatesMenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered for this call site. The menu starts closed, the icon button opens it, and both
    // dismissal and any entry close it.
    var expanded by remember { mutableStateOf(false) }
    // The Context is read here, outside the DropdownMenu, so it can be provided again inside the
    // popup's content.
    val context = LocalContext.current

    Box(modifier = modifier) {
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier.testTag("rates_bottom_sheet_action_remove")
        ) {
            Icon(
                imageVector = Icons.Outlined.MoreVert,
                contentDescription = "List item dropdown menu"
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // The menu content is composed in a popup. Providing the captured Context again makes
            // stringResource and painterResource inside resolve against the same Context as the
            // screen around it.
            CompositionLocalProvider(LocalContext provides context) {
                // This is the same check RatesContextualRate uses to choose its RateButton branch,
                // so the invert entry and the invert long-press appear together.
                if (item.hasInvertableRate()) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(BottomSheetAction.INVERT_RATE.label)) },
                        onClick = {
                            expanded = false
                            onMenuItemClick(RatesMenuItem.INVERT_RATE)
                        },
                        leadingIcon = { Icon(painter = painterResource(BottomSheetAction.INVERT_RATE.icon), contentDescription = null) },
                    )
                }

                if (item.quote.hasWikipedia) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(BottomSheetAction.WIKIPEDIA.label)) },
                        onClick = {
                            expanded = false
                            onMenuItemClick(RatesMenuItem.OPEN_WIKIPEDIA)
                        },
                        leadingIcon = { Icon(painter = painterResource(BottomSheetAction.WIKIPEDIA.icon), contentDescription = null) },
                    )
                }

                if (item.quote.hasGrokipedia) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(BottomSheetAction.GROKIPEDIA.label)) },
                        onClick = {
                            expanded = false
                            onMenuItemClick(RatesMenuItem.OPEN_GROKIPEDIA)
                        },
                        leadingIcon = { Icon(painter = painterResource(BottomSheetAction.GROKIPEDIA.icon), contentDescription = null) },
                    )
                }

                // This entry and the next have no condition, so the menu always has at least two
                // entries.
                DropdownMenuItem(
                    text = { Text(text = stringResource(BottomSheetAction.SET_HOME.label)) },
                    onClick = {
                        expanded = false
                        onMenuItemClick(RatesMenuItem.SET_HOME)
                    },
                    leadingIcon = { Icon(painter = painterResource(BottomSheetAction.SET_HOME.icon), contentDescription = null) },
                )

                DropdownMenuItem(
                    text = { Text(text = stringResource(BottomSheetAction.REMOVE_FAVOURITE.label)) },
                    onClick = {
                        expanded = false
                        onMenuItemClick(RatesMenuItem.REMOVE_FAVORITE)
                    },
                    leadingIcon = { Icon(painter = painterResource(BottomSheetAction.REMOVE_FAVOURITE.icon), contentDescription = null) },
                )
            }
        }
    }
}

/**
 * An invertible item gets a RateButton whose long-press asks the caller to invert the rate. Any
 * other item gets a static row showing the quote's emblem and name, a swap icon and the home
 * label. That row has no click handling.
 */
@Composable
internal fun RatesContextualRate(
    item: RatesItem,
    onInvertRateClicked: (RatesItem) -> Unit,
) {
    when {
        item.hasInvertableRate() -> {
            val locale = LocalLocale.current
            val groupingMode = LocalDigitGroupingMode.current
            // ratePair() supplies the source and target shown on the button. They are read from
            // the item, not from item.quote directly.
            val ratePair = item.ratePair()
            // The scope is remembered, so it survives recomposition and is cancelled when this
            // branch leaves composition. withVisualFeedbackDelay runs the invert callback on this
            // scope.
            val scope = rememberCoroutineScope()

            RateButton(
                source = ratePair.base,
                target = ratePair.quote,
                rate = item.makeRatePriceText(locale, groupingMode, 5),
                onLongClick = { scope.withVisualFeedbackDelay { onInvertRateClicked(item) } },
                modifier = Modifier,
            )
        }

        else -> {
            // This is the fallback for items without an invertible rate. It only displays text and
            // icons and cannot be pressed.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CodeEmblemAsyncImage(item.quote, 18.dp)
                Text(
                    text = item.quote.name,
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                Icon(
                    painter = painterResource(id = R.drawable.swap_horiz_24px),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Icon(
                    painter = painterResource(id = R.drawable.home_24px),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    text = stringResource(R.string.rate_home_label),
                    modifier = Modifier.padding(start = 3.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * A tap calls onClick. A long-press copies amountText, which is exactly the displayed string: the
 * formatted amount, one space, then the quote name, for example "1,234.50 EUR" under a
 * comma-grouping locale.
 */
@Composable
internal fun RatesContextualAmount(
    item: RatesItem,
    onClick: () -> Unit,
) {
    val locale = LocalLocale.current
    val groupingMode = LocalDigitGroupingMode.current
    val clipboard = rememberClipboard()
    val amountText = item.makeAmountText(locale, groupingMode) + " " + item.quote.name
    val shape = RoundedCornerShape(12.dp)

    val secondaryContainer = MaterialTheme.colorScheme.secondaryContainer
    val onSecondaryContainer = MaterialTheme.colorScheme.onSecondaryContainer
    // clip comes before combinedClickable so the press ripple stays inside the rounded corners.
    // The same shape is also passed to Surface for drawing.
    Surface(
        modifier = Modifier
            .testTag("rates_bottom_sheet_calculator")
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .clip(shape)
            .combinedClickable(onClick = onClick, onLongClick = { clipboard.copy(amountText) }),
        shape = shape,
        color = secondaryContainer,
        contentColor = onSecondaryContainer,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The headline size is the upper bound for auto-sizing and the starting icon size.
            val rawHeadlineFontSize = MaterialTheme.typography.headlineMedium.fontSize
            // This maps sp to dp number for number and ignores the font scale. A 28sp headline
            // gives a 28dp icon.
            val rawHeadlineFontSizeDp = rawHeadlineFontSize.value.dp
            // Icon follows the auto-sized text's font size
            val iconSize = remember { mutableStateOf(rawHeadlineFontSizeDp) }

            // The icon reads the iconSize state, so it recomposes whenever onTextLayout stores a
            // new size. The remember has no key, so the initial value is computed only once.
            Icon(
                painter = painterResource(id = R.drawable.calculate_24px),
                contentDescription = null,
                modifier = Modifier.size(iconSize.value)
            )
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
            // Auto-sizing tries sizes from the headline size down in 2sp steps, never below 16sp,
            // to fit one line. Text that still does not fit is ellipsized. onTextLayout copies the
            // resolved size into iconSize, so if the text settles at 22sp the icon becomes 22dp.
            Text(
                text = amountText,
                onTextLayout = { iconSize.value = it.layoutInput.style.fontSize.value.dp },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(
                    minFontSize = 16.sp,
                    maxFontSize = rawHeadlineFontSize,
                    stepSize = 2.sp,
                ),
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }
}

/**
 * Entries are added in a fixed order: converter (only when the item is not the base item), then
 * charts, then banknotes. Each entry passes the item to its callback. A tap waits 150 ms, starts
 * hiding the sheet, waits another 100 ms and then runs the callback, about 250 ms after the tap
 * and whether or not the hide animation has finished.
 */
@Composable
internal fun RatesContextualActionButtons(
    scope: CoroutineScope,
    item: RatesItem,
    state: BottomSheetScaffoldState,
    onConverterClick: (RatesItem) -> Unit,
    onChartsClick: (RatesItem) -> Unit,
    onBanknotesClick: (RatesItem) -> Unit,
) {
    // testTag may be null. The row then falls back to a plain Modifier, though all three entries
    // here set one.
    data class ActionButton(
        val action: BottomSheetAction,
        val testTag: String? = null,
        val onClick: () -> Unit,
    )

    // The list is rebuilt on every recomposition from the current item flags and is not
    // remembered.
    val actions = mutableListOf<ActionButton>()

    if (item.isNotBaseItem) {
        actions += ActionButton(
            action = BottomSheetAction.CONVERTER,
            testTag = "rates_bottom_sheet_nav_converter",
            onClick = { onConverterClick(item) },
        )
    }

    if (item.hasCharts) {
        actions += ActionButton(
            action = BottomSheetAction.CHARTS,
            testTag = "rates_bottom_sheet_nav_charts",
            onClick = { onChartsClick(item) },
        )
    }

    if (item.hasBanknotes) {
        actions += ActionButton(
            action = BottomSheetAction.BANKNOTES,
            testTag = "rates_bottom_sheet_nav_banknotes",
            onClick = { onBanknotesClick(item) },
        )
    }

    // With no entries the function returns before the Column, so no top padding or empty space is
    // added to the sheet.
    if (actions.isEmpty()) {
        return
    }

    Column(modifier = Modifier.padding(top = 16.dp)) {
        actions.forEach { action ->
            ListItem(
                modifier = (action.testTag?.let { Modifier.testTag(it) } ?: Modifier)
                    .clickable {
                        // Hide the sheet, then run the action
                        scope.launch {
                            // The pause lets the row's ripple show before the sheet starts moving.
                            delay(150)
                            // Hiding runs in a child coroutine, so waiting for the animation does
                            // not hold back the callback. The parent finishes only after this
                            // child, and both are cancelled if the caller's scope is cancelled.
                            launch { state.bottomSheetState.hide() }
                            // The callback therefore starts while the sheet is already on its way
                            // down, not after it has fully closed.
                            delay(100)
                            action.onClick()
                        }
                    },
                leadingContent = {
                    Icon(
                        painter = painterResource(id = action.action.icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                },
                headlineContent = { Text(stringResource(action.action.label)) },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )
        }
    }
}
