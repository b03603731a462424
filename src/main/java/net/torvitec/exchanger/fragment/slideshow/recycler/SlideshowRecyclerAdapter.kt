/*
 * Shows the slides as pages. It inflates one view holder per page and binds each slide with the
 * shared view model and localization service. When a tap on one page changes caption visibility,
 * the adapter asks every other position to rebind so their captions can follow the change.
 */
package net.torvitec.exchanger.fragment.slideshow.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknoteSlide
import net.torvitec.exchanger.fragment.slideshow.SlideshowViewModel
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class SlideshowRecyclerAdapter(private val slideshowViewModel: SlideshowViewModel,
                               private val localizationService: LocalizationService,
                               slides: List<RemoteBanknoteSlide>) : RecyclerView.Adapter<SlideViewHolder>() {

    /**
     * Public and replaceable; getItemCount and binding always read the current list.
     */
    var slides: List<RemoteBanknoteSlide> = slides

    override fun getItemCount(): Int = slides.count()

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val slide = slides[position]
        holder.render(slide = slide, localizationService = localizationService, onCaptionVisibilityChanged = {
            // Refresh the other slides so their captions follow the new visibility
            (0 until itemCount).forEach {
                // The tapped page already switched its own caption, so it is skipped. For example,
                // with 3 items and a tap at 1, only 0 and 2 are notified.
                if (position != it)
                    notifyItemChanged(it)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.slideshow_slide, parent, false)
        // Every holder gets the same view model, so a caption change from any page goes to the
        // same interactor.
        return SlideViewHolder(view, slideshowViewModel)
    }
}
