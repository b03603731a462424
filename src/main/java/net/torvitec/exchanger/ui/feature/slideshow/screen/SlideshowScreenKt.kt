/*
 * Shows a full-screen horizontal pager of banknote slide images for one code, fed by the slides
 * flow of a view model that Koin builds with that code. SlideshowScreen runs the tracking and
 * orientation calls, then sets system-bar visibility in an effect keyed on landscape, and passes
 * the pager state and slides to SlideshowContent. In landscape the content is wrapped in AppTheme
 * with true, and tapping anywhere toggles a caption over each page. Each page loads its image with
 * Coil and shows a spinner until the load succeeds or fails.
 */
package net.torvitec.exchanger.ui.feature.slideshow.screen

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknoteSlide
import net.torvitec.exchanger.domain.model.banknote.Side
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.infrastructure.banknote.domain.Denomination
import net.torvitec.exchanger.ui.common.LocalActivity
import net.torvitec.exchanger.ui.common.LocalColourPalette
import net.torvitec.exchanger.ui.common.LocalIsDarkMode
import net.torvitec.exchanger.ui.common.TrackScreenView
import net.torvitec.exchanger.ui.common.component.UnlockedOrientationDisposableEffect
import net.torvitec.exchanger.ui.feature.slideshow.SlideshowViewModel
import net.torvitec.exchanger.ui.main.FullscreenScaffold
import net.torvitec.exchanger.ui.theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun SlideshowScreen(code: Code) {
    TrackScreenView("Slideshow")

    UnlockedOrientationDisposableEffect()

    // The code reaches the view model's construction through Koin parameters, and slides is read
    // as Compose state, so each new list emission recomposes the pager.
    val viewModel: SlideshowViewModel = koinViewModel(parameters = { parametersOf(code) })
    val slides by viewModel.slideshowSlides.collectAsState()

    // pageCount is a lambda read on demand, so the pager follows the current slides size; an empty
    // list gives zero pages and no page is composed.
    val pagerState = rememberPagerState(pageCount = { slides.size })
    // Orientation comes from the current configuration, so a rotation recomposes with a new value
    // and restarts the effect below.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val palette = LocalColourPalette.current
    val activity = LocalActivity.current
    val isDarkMode = LocalIsDarkMode.current

    // System bars are hidden in landscape and restored when leaving the screen
    DisposableEffect(isLandscape) {
        // A new controller is built from the activity window and its decor view on each run of the
        // effect.
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        if (isLandscape) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // With this behaviour, hidden bars reappear briefly on an edge swipe and then hide
            // again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
            // Portrait shows the bars and sets a light status-bar appearance whenever dark mode is
            // off; for example, isDarkMode false gives true here.
            controller.isAppearanceLightStatusBars = !isDarkMode
        }
        // The result runs when isLandscape changes or the screen leaves composition, and it
        // restores the bars with the isDarkMode captured on this run. A theme switch without a
        // rotation is not picked up until the effect runs again.
        SlideshowScreenDisposable(controller, isDarkMode)
    }

    // Wrapping the call in a lambda lets the same content be placed either inside or outside
    // AppTheme without repeating it.
    val content = @Composable { SlideshowContent(isLandscape, pagerState, slides) }
    if (isLandscape) {
        // Landscape passes true and the current palette to AppTheme, so colour-scheme reads
        // inside, such as the placeholder colour, come from that theme.
        AppTheme(true, palette) { content() }
    } else {
        content()
    }
}

/**
 * Draws one page per slide, sharing a single placeholder painter and one caption toggle across all
 * pages.
 */
@Composable
private fun SlideshowContent(
    isLandscape: Boolean,
    pagerState: PagerState,
    slides: List<RemoteBanknoteSlide>
) {
    val placeholderColour = MaterialTheme.colorScheme.surfaceContainerLow
    // The painter is rebuilt only when the colour changes, so every page reuses one instance
    // across recompositions.
    val placeholderPainter = remember(placeholderColour) { PlaceholderImagePainter(placeholderColour) }
    // isFlipped starts true, so captions show at first; only the landscape tap toggles it, so in
    // portrait it stays true.
    var isFlipped by remember { mutableStateOf(true) }

    FullscreenScaffold {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .run {
                    // In landscape the whole column becomes clickable with no indication, and each
                    // tap flips isFlipped; in portrait the modifier is returned unchanged.
                    if (isLandscape) clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isFlipped = !isFlipped } else this
                }
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .run {
                        // Landscape pads by the navigation-bar insets and then 24 dp on every
                        // side, while portrait uses a flat 16 dp.
                        if (isLandscape) navigationBarsPadding().padding(24.dp)
                        else padding(16.dp)
                    },
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 2.dp),
                pageSpacing = 12.dp
            ) { pageIndex ->
                val slide = slides[pageIndex]
                // Indexing slides is in range because pageCount is slides.size. The slide's side
                // is passed along with the configured base URL, so the URL can differ per side.
                val imageUrl = slide.banknote.getImageUrl(
                    net.torvitec.exchanger.config.AppConfig.BanknotesConfig.slidesUrl,
                    slide.side
                )

                // isLoading is remembered inside the page, so a page that leaves composition and
                // returns starts as loading again until Coil reports a result.
                var isLoading by remember { mutableStateOf(true) }

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Success and error both clear isLoading; on error the placeholder painter is
                    // drawn, so a failed image shows the flat colour with no spinner.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = placeholderPainter,
                        error = placeholderPainter,
                        onSuccess = { isLoading = false },
                        onError = { isLoading = false },
                        contentScale = ContentScale.Fit
                    )
                    // The Box centres the spinner over the placeholder while the request is still
                    // pending.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            strokeWidth = 2.dp
                        )
                    }
                    // The fully qualified name selects the top-level AnimatedVisibility rather
                    // than a scope extension such as ColumnScope.AnimatedVisibility from the
                    // enclosing Column; it fades the caption in and out as isFlipped changes.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isFlipped,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 8.dp),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Any side other than OBVERSE is labelled with the reverse string.
                        val side = if (slide.side == Side.OBVERSE)
                            stringResource(R.string.banknote_side_obverse)
                        else
                            stringResource(R.string.banknote_side_reverse)
                        // The caption reads as "<denomination> <code name> · <side>", with the
                        // denomination formatted by Denomination.INSTANCE.
                        val denomination = "${Denomination.INSTANCE.asString(slide.banknote.denomination)} ${slide.banknote.code.name} · $side"
                        // The background is applied before the padding, so the 60% opaque rounded
                        // surface covers the 12 by 4 dp padding as well as the text.
                        Text(
                            text = denomination,
                            style = MaterialTheme.typography.bodyLarge,
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
