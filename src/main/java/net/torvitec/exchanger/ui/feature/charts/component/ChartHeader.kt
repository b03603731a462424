/*
 * Draws the header of a chart screen: two pickers for the base and quote codes of a pair, then a
 * row of toggle buttons for the time range. ChartHeader cross-fades between a full and a compact
 * layout when the compact flag changes, and ChartHeaderContent builds whichever layout is current.
 * Taps go up through onPositionClick as a PairPosition or through onRangeSelected as a ChartRange.
 * The pair and range come from the caller; only the button group keeps state of its own, its
 * selected index and a shared minimum width.
 */
package net.torvitec.exchanger.ui.feature.charts.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.PairPosition
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.common.component.CodeSelector
import net.torvitec.exchanger.ui.common.component.CompactSelectorCodeEmblem
import net.torvitec.exchanger.ui.common.component.HeaderSurface
import net.torvitec.exchanger.ui.common.component.HeaderColumn

/**
 * Stateless entry point: the caller owns pair, range and compact and must pass new values back in
 * for the header to change.
 */
@Composable
fun ChartHeader(
    pair: CodePair,
    list: List<ChartRange>,
    range: ChartRange,
    compact: Boolean,
    onPositionClick: (PairPosition) -> Unit,
    onRangeSelected: (ChartRange) -> Unit
) {
    HeaderSurface {
        // The old layout fades out in 90 ms while the new one fades in over 220 ms, so the two
        // barely overlap; the size change runs for 300 ms with clip = false, so content is not cut
        // off while the bounds animate.
        AnimatedContent(
            targetState = compact,
            transitionSpec = {
                fadeIn(animationSpec = tween(220)) togetherWith
                        fadeOut(animationSpec = tween(90)) using
                        SizeTransform(clip = false) { _, _ ->
                            tween(300)
                        }
            },
            label = "ChartHeaderCompactTransition",
        ) { isCompact ->
            HeaderColumn(
                contentPadding = if (isCompact)
                    PaddingValues(16.dp, 8.dp, 16.dp, 16.dp)
                else
                    PaddingValues(16.dp, 0.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    ChartHeaderContent(isCompact, pair, list, range, onPositionClick, onRangeSelected)
                }
            )
        }
    }
}

/**
 * Declared on ColumnScope so the range row below can call align(Alignment.CenterHorizontally)
 * inside the parent column.
 */
@Composable
private fun ColumnScope.ChartHeaderContent(
    compact: Boolean,
    pair: CodePair,
    list: List<ChartRange>,
    range: ChartRange,
    onPositionClick: (PairPosition) -> Unit,
    onRangeSelected: (ChartRange) -> Unit
) {
    // In compact mode both pickers share one row; weight(1f) on each gives them equal halves of
    // the width left after the 8 dp gap.
    if (compact) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            CompactCodeSelector(
                code = pair.base,
                modifier = Modifier.weight(1f),
                onClick = { onPositionClick(PairPosition.BASE) }
            )
            CompactCodeSelector(
                code = pair.quote,
                modifier = Modifier.weight(1f),
                onClick = { onPositionClick(PairPosition.QUOTE) }
            )
        }
    } else {
        // The full layout stacks the two CodeSelector rows at their own width, aligned to the
        // start.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            CodeSelector(
                code = pair.base,
                function = { onPositionClick(PairPosition.BASE) }
            )
            CodeSelector(
                code = pair.quote,
                function = { onPositionClick(PairPosition.QUOTE) }
            )
        }
    }

    // With an empty list the range row is left out, so the column adds no 16 dp gap for it.
    if (list.isNotEmpty()) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SingleSelectConnectedButtonGroup(list, range, onRangeSelected)
        }
    }
}

/**
 * The whole outlined card is the click target; SpaceBetween pushes the emblem and name to the left
 * edge and the arrow to the right.
 */
@Composable
private fun CompactCodeSelector(
    code: Code,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedCard(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CompactSelectorCodeEmblem(code = code)
                Text(text = code.name)
            }

            // The arrow has no content description because the card's own click already carries
            // the action.
            Icon(
                painter = painterResource(id = R.drawable.keyboard_arrow_down_24px),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
fun SingleSelectConnectedButtonGroup(
    list: List<ChartRange>,
    range: ChartRange,
    onRangeSelected: (ChartRange) -> Unit
) {
    // remember has no key, so indexOf runs only on first composition; a later range from the
    // caller does not move the selection, which changes only through taps here. A range missing
    // from list gives -1, and then no button starts checked.
    var selectedIndex by remember { mutableIntStateOf(list.indexOf(range)) }
    // Starts at 0 dp, so no minimum applies until the first button reports its width.
    var minWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // The full-width Box centres the row when it is narrower than the screen, and horizontalScroll
    // lets a wider row scroll instead of squeezing the buttons.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween),
            verticalAlignment = Alignment.Top,
        ) {
            list.forEachIndexed { index, item ->
                val label = when (item) {
                    // The when has no else branch, so it must name every ChartRange value; adding
                    // a range means adding its label here.
                    ChartRange.ONE_DAY -> R.string.charts_tab_label_1d
                    ChartRange.ONE_WEEK -> R.string.charts_tab_label_1w
                    ChartRange.ONE_MONTH -> R.string.charts_tab_label_1m
                    ChartRange.SIX_MONTH -> R.string.charts_tab_label_6m
                    ChartRange.ONE_YEAR -> R.string.charts_tab_label_1y
                    ChartRange.FIVE_YEAR -> R.string.charts_tab_label_5y
                    ChartRange.MAXIMUM -> R.string.charts_tab_label_max
                }
                val checked = selectedIndex == index
                val shapes =
                    when (index) {
                        // Position picks the connected shape. With 7 ranges, index 0 is leading, 6
                        // is trailing and 1 to 5 are middle; with a single range, index 0 matches
                        // first and gets the leading shape.
                        0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                        list.size - 1 -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                        else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                    }

                // The new checked value is ignored, so tapping the button that is already checked
                // still sets selectedIndex and calls onRangeSelected with the same item.
                ToggleButton(
                    checked = checked,
                    onCheckedChange = {
                        selectedIndex = index
                        onRangeSelected(item)
                    },
                    modifier = Modifier
                        .widthIn(min = minWidth)
                        // Grow the shared minimum width so every button matches the widest one
                        .onGloballyPositioned { coords ->
                            density.run {
                                // The layout size is in pixels, so it is turned into dp with the
                                // current density before being compared with minWidth.
                                val currentWidth = coords.size.width.toDp()
                                // The width only ever grows. If the buttons measure 48, 52 and 60
                                // dp, minWidth steps up to 60 dp and every button is composed
                                // again with widthIn(min = 60.dp); a narrower set of labels later
                                // does not shrink it.
                                if (currentWidth > minWidth) minWidth = currentWidth
                            }
                        },
                    colors = ToggleButtonDefaults.toggleButtonColors(
                        containerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.08f)
                    ),
                    shapes = shapes,
                    contentPadding = PaddingValues(8.dp),
                ) {
                    // The label is a resource id from the mapping above, resolved for the current
                    // locale at composition.
                    Text(text = stringResource(label))
                }
            }
        }
    }
}
