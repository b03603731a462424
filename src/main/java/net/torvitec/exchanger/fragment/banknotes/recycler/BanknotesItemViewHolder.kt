/*
 * Binds one banknote to a list row: a localized title with the denomination and an optional
 * qualifier, the year, and obverse and reverse images that Glide loads with a cross-fade. The
 * cross-fade length comes from AppConfig's banknote transition duration. Tapping either image
 * opens the slideshow through SafeNavigation, passing a slide index derived from the row position.
 * render resets the texts, images and click listeners, so it must run on every bind for a recycled
 * holder to show the right banknote.
 */
package net.torvitec.exchanger.fragment.banknotes.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.banknote.RemoteBanknote
import net.torvitec.exchanger.domain.entity.banknote.Side
import net.torvitec.exchanger.fragment.banknotes.BanknotesFragmentDirections
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.banknote.domain.Denomination
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class BanknotesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these four views,
     * rather than failing later in render.
     */
    private val title = view.findViewById<TextView>(R.id.banknotes_list_item_denomination)!!
    private val year = view.findViewById<TextView>(R.id.banknotes_list_item_year)!!
    private val obverse = view.findViewById<ImageView>(R.id.banknotes_list_item_image_obverse)!!
    private val reverse = view.findViewById<ImageView>(R.id.banknotes_list_item_image_reverse)!!

    fun render(localizationService: LocalizationService, banknote: RemoteBanknote, index: Int) {
        title.text = toTitleText(localizationService, banknote)
        year.text = toYearText(banknote)

        val obverseUrl = banknote.getImageUrl("https://images.example", Side.Obverse)
        // withCrossFade takes an int of milliseconds, so the Duration is converted to milliseconds
        // and narrowed to Int.
        val obverseCrossFade = AppConfig.banknoteImageTransitionDuration.toMillis().toInt()

        Glide.with(obverse)
            .load(obverseUrl)
            .transition(DrawableTransitionOptions.withCrossFade(obverseCrossFade))
            .into(obverse)

        val reverseUrl = banknote.getImageUrl("https://images.example", Side.Reverse)
        val reverseCrossFade = AppConfig.banknoteImageTransitionDuration.toMillis().toInt()
        Glide.with(reverse)
            .load(reverseUrl)
            .transition(DrawableTransitionOptions.withCrossFade(reverseCrossFade))
            .into(reverse)

        // Each banknote has two slides: obverse at an even index, reverse right after it
        obverse.setOnClickListener { safeNavigateToSlideshow(it, index * 2) }
        // For example, the row at index 3 opens slide 6 from its obverse and slide 7 from its
        // reverse.
        reverse.setOnClickListener { safeNavigateToSlideshow(it, index * 2 + 1) }
    }

    private fun toTitleText(localizationService: LocalizationService, banknote: RemoteBanknote): String {
        val tag = localizationService.getUnit(banknote.code)
        val amount = Denomination.INSTANCE.asString(banknote.denomination)
        val qualifier = banknote.qualifier

        // A blank qualifier drops the parentheses, so the title never ends in an empty "()".
        return if (qualifier.isEmpty()) "$tag $amount" else "$tag $amount ($qualifier)"
    }

    private fun toYearText(banknote: RemoteBanknote): String {
        return banknote.year.toString()
    }

    /**
     * findNavController searches from the clicked view, so it throws if the view does not sit
     * inside a NavHost. The destination set is handed to SafeNavigation together with the action.
     */
    private fun safeNavigateToSlideshow(view: View, index: Int) {
        SafeNavigation.navigate(
            Navigation.findNavController(view),
            BanknotesFragmentDirections.actionBanknotesFragmentToSlideshowFragment(index),
            setOf(R.id.topLevelBanknotesFragment, R.id.banknotesFragment)
        )
    }
}
