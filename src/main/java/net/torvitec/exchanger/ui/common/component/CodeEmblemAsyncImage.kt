/*
 * Draws a code's emblem, loaded asynchronously by Coil from the code's emblemResource, inside a
 * clipped, rounded 5:3 box whose dimensions all follow from one height. The named wrappers below
 * fix that height for each place an emblem appears, so changing a wrapper's size also changes its
 * width and corner radius.
 */
package net.torvitec.exchanger.ui.common.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.extension.emblemResource

/**
 * Shared body behind all the emblem wrappers; size is the box height and drives both the
 * width and the corner radius.
 */
@Composable
fun CodeEmblemAsyncImage(code: Code, size: Dp, modifier: Modifier = Modifier) {
    // The shape is only rebuilt when the size has changed.
    // Corner radius scales with size: 24 gives 3.6, 48 gives 7.2.
    val shape = remember(size) { RoundedCornerShape(size * 0.15f) }
    // Emblems are drawn in a 5:3 box with corners rounded to 15% of the height
    Box(modifier = modifier.width(size / 0.6f).height(size).clip(shape)) {
        // The image fills the clipped box and is cropped around the centre, so emblems of any
        // aspect keep the 5:3 frame.
        AsyncImage(
            model = code.emblemResource,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * 24 dp emblem, 40 wide, for bottom sheet titles.
 */
@Composable
fun BottomSheetTitleCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 24.dp, modifier)

/**
 * 40 dp emblem, about 66.7 wide.
 */
@Composable
fun CalculatorCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 40.dp, modifier)

/**
 * 24 dp high, 40 wide, corners 3.6: the same size as the bottom sheet title emblem.
 */
@Composable
fun CompactSelectorCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 24.dp, modifier)

/**
 * 48 dp high, 80 wide, corners 7.2.
 */
@Composable
fun LargeEmblemAsyncImage(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 48.dp, modifier)

/**
 * 32 dp high, about 53.3 wide, corners 4.8.
 */
@Composable
fun SelectorCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 32.dp, modifier)

/**
 * Same 32 dp size as the selector emblem, but set separately, so changing one does not change the
 * other.
 */
@Composable
fun SingleLineListItemCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 32.dp, modifier)

/**
 * 40 dp high, about 66.7 wide, corners 6, matching the calculator emblem.
 */
@Composable
fun TwoLineListItemCodeEmblem(code: Code, modifier: Modifier = Modifier) = CodeEmblemAsyncImage(code, 40.dp, modifier)
