/*
 * Glide listener that, once a flag image has loaded, gives its ImageView a flag background and
 * clips the image to that outline; a failed load changes nothing.
 */
package net.torvitec.exchanger.infrastructure

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import net.torvitec.exchanger.R

class FlagImageLoaderListener(private val image: ImageView) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // False lets Glide carry on with its normal failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Give the loaded flag its background
        image.setBackgroundResource(R.drawable.background_currency_flag)
        // Clip the image to the background's outline
        image.clipToOutline = true
        // False lets Glide still place the drawable into the target.
        return false
    }
}
