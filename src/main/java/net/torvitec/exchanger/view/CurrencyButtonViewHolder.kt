/*
 * Binds one currency button. It shows the code's display text and loads that code's image into the
 * button with Glide, cross-fading it in. LocalizationService supplies the image resource for the
 * code, so each call to setCurrency replaces both the label and the image.
 */
package net.torvitec.exchanger.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.infrastructure.FlagImageLoaderListener
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class CurrencyButtonViewHolder(val view: View) {

    private val imageView: ImageView = view.findViewById(R.id.currency_image_base)
    private val codeTextView: TextView = view.findViewById(R.id.currency_button_code)

    fun setCurrency(localizationService: LocalizationService, code: Code) {
        codeTextView.text = DisplayCode.toDisplayCode(code)
        // The duration comes from AppConfig as a Duration and is converted to whole milliseconds
        // for Glide.
        val factory = DrawableTransitionOptions.withCrossFade(AppConfig.currencyButtonIconTransitionDuration.toMillis().toInt())
        val requestBuilder = Glide.with(imageView)
                .load(localizationService.getImageResource(code))
                .transition(factory)
        // The listener is attached before into(), because into() starts the request, which is tied
        // to this ImageView.
        requestBuilder.listener(FlagImageLoaderListener(imageView)).into(imageView)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
