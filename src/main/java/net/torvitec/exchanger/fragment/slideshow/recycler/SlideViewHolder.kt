/*
 * Binds one slideshow page: a banknote image loaded by Glide with a spinner, and a caption with
 * the issuing authority, denomination, side and year. render fills the caption text, starts the
 * image load and installs a tap handler. The tap stores the toggled caption setting through the
 * shared view model, flips this page's caption view, then calls the adapter's callback so the
 * other pages rebind.
 */
package net.torvitec.exchanger.fragment.slideshow.recycler

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.model.banknote.RemoteBanknoteSlide
import net.torvitec.exchanger.domain.model.banknote.Side
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.fragment.slideshow.SlideshowViewModel
import net.torvitec.exchanger.infrastructure.banknote.domain.Denomination
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class SlideViewHolder(val view: View,
                      private val slideshowViewModel: SlideshowViewModel) : RecyclerView.ViewHolder(view) {

    private val progressBar = view.findViewById<ProgressBar>(R.id.slideshow_progress)

    private val imageView = view.findViewById<ImageView>(R.id.slideshow_image)

    private val caption = view.findViewById<View>(R.id.slideshow_caption)

    /**
     * The callback runs after this slide's own caption has already been switched.
     */
    fun render(slide: RemoteBanknoteSlide, localizationService: LocalizationService, onCaptionVisibilityChanged: () -> Unit) {

        renderCaption(slide = slide, service = localizationService)

        // Both outcomes hide the spinner. Returning false leaves Glide to finish as usual, setting
        // the image on success or its error handling on failure.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                return false
            }
        }

        // The image address comes from the fixed base host plus the slide's side, so obverse and
        // reverse pages load different images.
        val url = slide.banknote.getImageUrl("https://slides.example", slide.side)
        Glide.with(imageView)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(AppConfig.banknoteImageTransitionDuration.toMillis().toInt()))
            .addListener(listener)
            .into(imageView)

        // The flag is read from the slide as it was bound. If caption is true, false is stored and
        // the caption is hidden; if false, the reverse.
        imageView.setOnClickListener {
            slideshowViewModel.setCaptionVisible(!slide.caption)
            caption.visibility = if (slide.caption) View.GONE else View.VISIBLE
            onCaptionVisibilityChanged()
        }
    }

    private fun renderCaption(slide: RemoteBanknoteSlide, service: LocalizationService) {
        // Sets only the starting visibility from the slide; the text below is filled either way,
        // so the caption is ready when a tap shows it.
        caption.visibility = if (slide.caption) View.VISIBLE else View.GONE

        val remote = slide.banknote
        val denomination = Denomination.INSTANCE.asString(remote.denomination)
        val resources = view.resources
        val side = when (slide.side) {
            Side.OBVERSE -> R.string.banknotes_side_obverse
            Side.REVERSE -> R.string.banknotes_side_reverse
        }
        val authority = "${service.getAuthority(remote.code)}, ${service.getUnit(remote.code)}"
        // With denomination "5", year 1990 and side obverse, this gives "<code> 5 - <obverse text>
        // (1990)". A qualifier "A" makes it "<code> 5 (A) - <obverse text> (1990)".
        val details = if (remote.qualifier.isEmpty())
            "${DisplayCode.toDisplayCode(remote.code)} $denomination - ${resources.getString(side)} (${remote.year})"
        else
            "${DisplayCode.toDisplayCode(remote.code)} $denomination (${remote.qualifier}) - ${resources.getString(side)} (${remote.year})"

        val authorityView = view.findViewById<TextView>(R.id.slideshow_authority)
        val denominationView = view.findViewById<TextView>(R.id.slideshow_denomination)
        // In landscape, everything goes on one line in the authority view and the denomination
        // view's text is not set. In portrait, the two parts are split across both views.
        if (authorityView.resources.isLandscape) {
            authorityView.text = "$authority - $details"
        } else {
            authorityView.text = authority
            denominationView.text = details
        }
    }

    private val Resources.isLandscape get() = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
