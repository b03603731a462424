/*
 * Binds a list of currency codes to rows or tiles of a chooser grid, greying out and disabling
 * codes that the current chooser mode cannot accept. getItemViewType picks the row or tile layout
 * from the grid's span count, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills in texts, colours, the flag image and a click listener for each code. The
 * same three-way check decides both whether a code looks enabled and whether tapping it closes the
 * chooser with that code, so the look and the behaviour agree.
 */
package net.torvitec.exchanger.fragment.chooser.recycler

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.category.Cryptocurrency
import net.torvitec.exchanger.domain.entity.chooser.ChooserMode
import net.torvitec.exchanger.domain.entity.chooser.ChooserViewMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.DisplayCode
import net.torvitec.exchanger.domain.entity.country.CodeCountryUsage
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.chooser.ChooserViewModel
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.fragment.chooser.listener.CloseTileOnClickListener
import net.torvitec.exchanger.fragment.chooser.listener.NoOpTileOnClickListener
import net.torvitec.exchanger.infrastructure.FlagImageLoaderListener
import net.torvitec.exchanger.infrastructure.ResourceHelper
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

/**
 * tagNames switches non-crypto names to the localization service's tagged form; layoutManager may
 * be null, which makes every item a tile.
 */
class ChooserRecyclerViewAdapter(
    var items: List<Code>,
    private val layoutManager: GridLayoutManager?,
    activity: Activity,
    private val changeAmountViewModel: ChangeAmountViewModel,
    private val chooserViewModel: ChooserViewModel,
    private val chooserMode: ChooserMode,
    private val currencyContextMenuHandler: CurrencyContextMenuHandler,
    private val localizationService: LocalizationService,
    private val tagNames: Boolean
) : RecyclerView.Adapter<ChooserItemViewHolder>() {

    private val theme = activity.theme

    /**
     * Theme colours are resolved once from the activity theme at construction, so binding does no
     * attribute lookups; since these are vals, a different theme needs a new adapter.
     */
    private val highEmphasisColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorOnSurfaceHighEmphasis)
    private val mediumEmphasisColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorOnSurfaceMediumEmphasis)
    private val disabledEmphasisColor = ResourceHelper.loadThemeColorInt(theme, R.attr.colorOnSurfaceDisabledEmphasis)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChooserItemViewHolder, position: Int) {
        val code = items[position]
        holder.code = code

        // Cryptocurrencies show authority and unit instead of a country list, and the usage and
        // sign fields are blanked when they would repeat other text, e.g. an authority equal to
        // its unit leaves usage empty.
        val isCrypto = Cryptocurrency.isCryptoCurrency(code)
        if (isCrypto) {
            val authority = localizationService.getAuthority(code)
            val unit = localizationService.getUnit(code)
            val displayCode = DisplayCode.toDisplayCode(code)
            val sign = localizationService.getSign(code)

            holder.nameTextView.text = authority
            holder.usageTextView.text = if (authority == unit) "" else unit
            holder.codeTextView.text = displayCode
            holder.signTextView.text = if (displayCode == sign) "" else sign
        }
        else {
            // Each country that uses the code is localised, and the names are joined into one
            // usage line.
            val countries = CodeCountryUsage.findUsage(code).map { country -> localizationService.getCountryName(country) }
            holder.nameTextView.text = if (tagNames) localizationService.getTaggedName(code) else localizationService.getName(code)
            holder.usageTextView.text = localizationService.joinToString(countries)
            holder.codeTextView.text = DisplayCode.toDisplayCode(code)
            holder.signTextView.text = localizationService.getSign(code)
        }

        // Enabled codes get full emphasis and their own image; disabled ones are uniformly greyed
        // and show the placeholder flag, both with the same cross-fade length from AppConfig.
        if (isEnabled(code)) {
            holder.nameTextView.setTextColor(highEmphasisColor)
            holder.usageTextView.setTextColor(mediumEmphasisColor)
            holder.codeTextView.setTextColor(highEmphasisColor)
            holder.signTextView.setTextColor(mediumEmphasisColor)

            Glide.with(holder.imageView)
                .load(localizationService.getImageResource(code))
                .transition(DrawableTransitionOptions.withCrossFade(AppConfig.currencyListIconTransitionDuration.toMillis().toInt()))
                .listener(FlagImageLoaderListener(holder.imageView))
                .into(holder.imageView)
        }
        else {
            holder.codeTextView.setTextColor(disabledEmphasisColor)
            holder.nameTextView.setTextColor(disabledEmphasisColor)
            holder.usageTextView.setTextColor(disabledEmphasisColor)
            holder.signTextView.setTextColor(disabledEmphasisColor)

            Glide.with(holder.imageView)
                .load(R.drawable.flag_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(AppConfig.currencyListIconTransitionDuration.toMillis().toInt()))
                .listener(FlagImageLoaderListener(holder.imageView))
                .into(holder.imageView)
        }

        // The listener is set on every bind because holders are recycled across codes; leaving it
        // out would keep the previous code's click target.
        holder.view.setOnClickListener(createOnClickListener(code))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserItemViewHolder {
        // The list style is read from the view model each time a row holder is created, so a style
        // change only affects newly inflated holders.
        val layoutId = if (viewType == ChooserViewMode.ListViewMode.ordinal) {
            when (chooserViewModel.loadListStyle()) {
                ListStyle.Normal -> R.layout.chooser_list_item
                ListStyle.Compact -> R.layout.chooser_list_item_compact

            }
        }
        else {
            R.layout.chooser_list_tile
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)

        return ChooserItemViewHolder(view, localizationService, currencyContextMenuHandler)
    }

    override fun getItemViewType(position: Int): Int {
        // Only a grid with exactly one span counts as a list; a null layout manager or two or more
        // spans gives tiles. Returning distinct view types keeps recycled row holders from being
        // reused as tiles.
        return if (layoutManager != null && layoutManager.spanCount == 1) {
            ChooserViewMode.ListViewMode.ordinal
        }
        else {
            ChooserViewMode.TileViewMode.ordinal
        }
    }

    private fun createOnClickListener(code: Code): View.OnClickListener {
        // Example: in ChartBase mode a code without chart data fails all three checks and gets a
        // no-op listener, matching its greyed look; in AddFavorite mode every code closes the
        // chooser.
        if (isFavoriteOrAmountOrPairOrOverride() || isChartAndAvailable(code) || isBanknoteAndAvailable(code)) {
            return CloseTileOnClickListener(changeAmountViewModel, chooserViewModel, chooserMode, code)
        }
        return NoOpTileOnClickListener()
    }

    private fun isEnabled(code: Code): Boolean =
        isFavoriteOrAmountOrPairOrOverride() || isChartAndAvailable(code) || isBanknoteAndAvailable(code)

    private fun isFavoriteOrAmountOrPairOrOverride(): Boolean =
        FavoriteAmountPairOverrideModes.contains(chooserMode)

    /**
     * Chart modes accept a code only if the view model reports chart data for it.
     */
    private fun isChartAndAvailable(code: Code): Boolean =
        (chooserMode == ChooserMode.ChartBase || chooserMode == ChooserMode.ChartQuote) &&
            chooserViewModel.isChartAvailable(code)

    private fun isBanknoteAndAvailable(code: Code): Boolean =
        (chooserMode == ChooserMode.ChooseBanknotes) && chooserViewModel.isBanknotesAvailable(code)

    companion object {
        // Modes in this set accept any code without an availability check.
        private val FavoriteAmountPairOverrideModes = linkedSetOf(
            ChooserMode.AddFavorite,
            ChooserMode.EditFavorites,
            ChooserMode.ChooseAmount,
            ChooserMode.ConverterBase,
            ChooserMode.ConverterQuote
        )
    }
}
