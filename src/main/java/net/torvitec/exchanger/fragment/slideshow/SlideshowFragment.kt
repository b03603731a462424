/*
 * Shows a full-screen, swipeable slideshow whose current page is kept in a view model shared with
 * the pager. The navigation argument sets the start page once. While the view is started, the
 * slide list is collected into the pager adapter, and swipes write the new position back to the
 * view model. Resuming logs a screen view and turns on fullscreen mode in the activity-wide view
 * model, and pausing turns it off.
 */
package net.torvitec.exchanger.fragment.slideshow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import net.torvitec.exchanger.R
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.fragment.slideshow.recycler.SlideshowRecyclerAdapter
import net.torvitec.exchanger.localization.LocalizedFragment
import net.torvitec.exchanger.telemetry.TelemetryService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SlideshowFragment : LocalizedFragment() {
    private val telemetryService by inject<TelemetryService>()

    private val activityViewModel by activityViewModel<ActivityViewModel>()

    internal val slideshowViewModel by viewModel<SlideshowViewModel>()

    private val args by navArgs<SlideshowFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument is applied only on first creation, so a recreated fragment keeps the page
        // the user swiped to instead of jumping back to the argument.
        if (savedInstanceState == null) {
            slideshowViewModel.index.value = args.index
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.slideshow_fragment, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager2>(R.id.image_view_pager)

        // The adapter starts with no slides and is filled by the collector below once the slide
        // list arrives.
        val adapter = SlideshowRecyclerAdapter(slideshowViewModel, localizationService(), emptyList())
        viewPager.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started. It is cancelled on stop and
            // begins again from the flow on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                slideshowViewModel.slideshowSlides.collect { images ->
                    adapter.slides = images
                    // Passing false jumps straight to the stored page without a scroll animation;
                    // an index of 4 opens the fifth slide directly.
                    viewPager.setCurrentItem(slideshowViewModel.index.value, false)
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            slideshowViewModel.index.value = position
                        }
                    })
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        telemetryService.logScreenView("Slideshow")

        activityViewModel.setFullscreenMode(true)
    }

    override fun onPause() {
        super.onPause()

        // Together with onResume, this keeps fullscreen mode on only while this screen is resumed.
        activityViewModel.setFullscreenMode(false)
    }
}
