/*
 * Binds one favorite currency row: flag image, name, sticky-amount star, rate or code text, and
 * the formatted amount. setupView stores the item and locale in mutable fields and then fills the
 * views. On a long press, onCreateContextMenu reads those fields back to build the row's menu
 * through the handler. If no item has been bound yet, no menu entries are added. The row at
 * position 0 acts as the base row: its divider is shown, and it displays its code instead of a
 * rate.
 */
package net.torvitec.exchanger.fragment.favorites.recycler

import android.view.ContextMenu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.entity.FavoriteItem
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.fragment.favorites.FavoriteContextMenuHandler
import net.torvitec.exchanger.infrastructure.CodeHelper
import net.torvitec.exchanger.infrastructure.FlagImageLoaderListener
import net.torvitec.exchanger.infrastructure.localization.LocalizationService
import net.torvitec.exchanger.util.math.MoreMath
import net.torvitec.exchanger.util.math.NumberFormatter

class FavoritesItemViewHolder(val view: View,
                              private val localizationService: LocalizationService,
                              private val favoriteContextMenuHandler: FavoriteContextMenuHandler)
    : RecyclerView.ViewHolder(view), View.OnCreateContextMenuListener {

    private val icon: ImageView = view.findViewById(R.id.favorites_list_item_icon)

    private val name: TextView = view.findViewById(R.id.favorites_list_item_authority)

    private val star: TextView = view.findViewById(R.id.favorites_list_item_amount_star_icon)

    private val sign: TextView = view.findViewById(R.id.favorites_list_item_amount_sign)

    private val amount: TextView = view.findViewById(R.id.favorites_list_item_amount_value)

    private val rate: TextView = view.findViewById(R.id.favorites_list_item_rate)

    /**
     * setupView assigns item and locale together, so locale is non-null whenever item is; the !!
     * in onCreateContextMenu depends on this.
     */
    var item: FavoriteItem? = null

    var locale: Locale? = null

    init {
        // The holder registers itself once, and the listener stays in place as the holder is
        // rebound to other items.
        view.setOnCreateContextMenuListener(this)
    }

    fun setupView(position: Int, item: FavoriteItem, code: Code, locale: Locale) {
        this.item = item
        this.locale = locale

        // Both branches set the visibility because holders are recycled; without the else, a
        // reused row would keep the divider from an earlier position 0 binding.
        if (position == 0) {
            view.findViewById<View>(R.id.currencies_section_tile_divider_base).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.currencies_section_tile_divider_base).visibility = View.GONE
        }

        val resources = view.resources
        // A zero price shows a placeholder built with the locale's decimal separator, such as
        // "?,????" in a comma locale. Otherwise the text comes from priceText with 5 as its second
        // argument.
        val price = if (MoreMath.isZero(item.price)) "?" + DecimalFormatSymbols.getInstance(locale).decimalSeparator + "????" else item.priceText(locale, 5)
        val adjustedPair = item.adjustedPair()
        val codeSign = localizationService.getSign(code)
        // The formatter returns two strings that are concatenated into the amount text below. The
        // decimal places come from the code, or from the repository's fallback.
        val (first, second) = NumberFormatter.amount(item.amount.quantity, locale, item.grouping, DecimalPlacesRepository.findDecimalPlacesOrFallback(code))

        //Flag icon
        Glide.with(icon)
                .load(localizationService.getImageResource(code))
                .transition(DrawableTransitionOptions.withCrossFade(AppConfig.currencyListIconTransitionDuration.toMillis().toInt()))
                .listener(FlagImageLoaderListener(icon))
                .into(icon)

        //Name
        name.text = localizationService.getName(code)

        //Sticky amount star
        val stickyStarText = if (item.sticky) resources.getString(R.string.font_icon_fixed_amount) + " " else ""
        // The empty string clears a star left over from a previous binding of this recycled row.
        star.text = stickyStarText

        //Rate
        if (position == 0) {
            // The base row shows its display code. Other rows show a rate built from the adjusted
            // pair and the price text computed above.
            rate.text = DisplayCode.toDisplayCode(code)
        } else {
            rate.text = CodeHelper.toRate(adjustedPair, price)
        }

        //Amount
        sign.text = codeSign

        amount.text = "$first$second"
    }


    override fun onCreateContextMenu(contextMenu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        item?.let {
            // The stored item and locale, not the current adapter data, feed the menu, so it
            // reflects the most recent setupView call.
            favoriteContextMenuHandler.createMenu(contextMenu, v, localizationService, it, locale!!)
        }
    }
}
