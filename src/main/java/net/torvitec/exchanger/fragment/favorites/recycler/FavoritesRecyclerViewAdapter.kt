/*
 * Feeds a RecyclerView with favorite items held in the adapter's own list, which updateElements
 * replaces as a whole. Each row view is inflated from a normal or compact layout, picked from the
 * favorites view model's list style when the holder is created, and the view holder then fills it.
 * Tapping a row first initializes the change-amount view model with the row's quote and amount,
 * then navigates from the favorites screen to the change-amount screen.
 */
package net.torvitec.exchanger.fragment.favorites.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.AmountKeypadMode
import net.torvitec.exchanger.domain.entity.FavoriteItem
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.favorites.FavoriteContextMenuHandler
import net.torvitec.exchanger.fragment.favorites.FavoritesFragmentDirections
import net.torvitec.exchanger.fragment.favorites.FavoritesViewModel
import net.torvitec.exchanger.infrastructure.SafeNavigation
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class FavoritesRecyclerViewAdapter(private val locale: Locale,
                                   private val changeAmountViewModel: ChangeAmountViewModel,
                                   private val favoritesViewModel: FavoritesViewModel,
                                   private val localizationService: LocalizationService,
                                   private val favoriteContextMenuHandler: FavoriteContextMenuHandler
) : RecyclerView.Adapter<FavoritesItemViewHolder>() {

    /**
     * Elements are copied in by updateElements, so later changes to the caller's list do not reach
     * these rows.
     */
    private val items = mutableListOf<FavoriteItem>()

    /**
     * Every row is redrawn after a replacement, with no per-item insert or remove animations; the
     * suppression silences the lint warning about that.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateElements(elements: List<FavoriteItem>) {
        items.clear()
        // Inserting at index 0 of the list just cleared is the same as appending, so the input
        // order is kept.
        items.addAll(0, elements)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FavoritesItemViewHolder, index: Int) {
        val item = items[index]
        val quote = item.quote

        holder.setupView(index, item, quote, locale)
        // The listener is set again on each bind, so a recycled view always opens the quote and
        // amount of the row it now shows.
        holder.view.setOnClickListener {
            changeAmountViewModel.initialize(quote, item.amount.quantity, AmountKeypadMode.Favorites)

            val direction = FavoritesFragmentDirections.actionFavoritesFragmentToChangeAmountFragment()
            SafeNavigation.navigate(holder.view.findNavController(), direction, R.id.favoritesFragment)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesItemViewHolder {
        // The style is read only when a holder is created, so existing holders keep their layout
        // until they are created again; a new ListStyle value needs its own branch here.
        val layoutId = when (favoritesViewModel.getListStyle()) {
            ListStyle.Normal -> R.layout.favorites_list_item
            ListStyle.Compact -> R.layout.favorites_list_item_compact
        }

        val layoutInflater = LayoutInflater.from(parent.context)
        val layout = layoutInflater.inflate(layoutId, parent, false)
        return FavoritesItemViewHolder(layout, localizationService, favoriteContextMenuHandler)
    }
}
