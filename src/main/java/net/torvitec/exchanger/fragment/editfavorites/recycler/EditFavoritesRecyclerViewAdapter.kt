/*
 * Shows the favorite codes in a reorderable list and turns drag and swipe gestures into changes on
 * the view model. The adapter keeps its own copy of the codes. While dragging, moves reorder only
 * that copy, and the new order is saved on drop. A dismissal removes the item locally and through
 * the view model at once. Touching a row's handle starts the drag through the supplied listener.
 */
package net.torvitec.exchanger.fragment.editfavorites.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.notification.FavoriteBaseCurrency
import net.torvitec.exchanger.domain.entity.settings.ListStyle
import net.torvitec.exchanger.fragment.editfavorites.EditFavoritesViewModel
import net.torvitec.exchanger.infrastructure.FlagImageLoaderListener
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class EditFavoritesRecyclerViewAdapter(private val localizationService: LocalizationService,
                                       private val editFavoritesViewModel: EditFavoritesViewModel,
                                       private val dragStartListener: OnStartDragListener)
    : RecyclerView.Adapter<EditFavoritesItemViewHolder>(), EditFavoritesItemTouchHelperAdapter {

    /**
     * Changed by moves and dismissals before the view model hears of them, so it can differ from
     * stored data during a drag.
     */
    private val items = ArrayList<Code>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateElements(codes: List<Code>) {
        // List equality compares contents, so an equal list does not trigger a full rebind.
        if (items != codes) {
            items.clear()
            items.addAll(codes)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: EditFavoritesItemViewHolder, position: Int) {
        val code = items[position]

        holder.authority.text = localizationService.getName(code = code)
        // Setting the empty string explicitly also clears any text left in a recycled holder.
        holder.name.text = ""

        Glide.with(holder.image)
                .load(localizationService.getImageResource(code = code))
                .transition(DrawableTransitionOptions.withCrossFade(AppConfig.currencyListIconTransitionDuration.toMillis().toInt()))
                .listener(FlagImageLoaderListener(image = holder.image))
                .into(holder.image)

        // Touching the drag handle starts dragging the item
        holder.target.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    holder.view.isPressed = true
                    dragStartListener.onStartDrag(viewHolder = holder)
                }
            }
            // Returning false leaves the event unconsumed, so the view can still handle it.
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditFavoritesItemViewHolder {
        val listStyle = editFavoritesViewModel.listStyle
        // The style is read per holder, so a change affects only holders created after it.
        val layoutId = when (listStyle) {
            ListStyle.Normal -> R.layout.edit_favorites_list_item
            ListStyle.Compact -> R.layout.edit_favorites_list_item_compact
        }
        val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        return EditFavoritesItemViewHolder(view = view)
    }

    /**
     * With one item left dismissal is disabled, so swiping cannot empty the favorites.
     */
    override fun isItemDismissEnabled() = items.size > 1

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Remove then insert shifts the items in between; moving 0 to 2 in [A,B,C] gives [B,C,A].
        val code = items.removeAt(fromPosition)
        items.add(toPosition, code)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {
        // Checked again here, so a swipe on the last item removes nothing.
        if (isItemDismissEnabled()) {
            val code = items.removeAt(position)
            notifyItemRemoved(position)
            editFavoritesViewModel.removeFavourite(code = code)
        }
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int) {
        // toList passes a copy, so later local moves do not change the list the view model
        // received.
        editFavoritesViewModel.setCodes(values = items.toList())

        // A move to or from the top changes the first favorite
        if (fromPosition == 0 || toPosition == 0) {
            // After the drop, items.first() is the new top code; moving 0 to 2 in [A,B,C] notifies
            // with B.
            val notification = FavoriteBaseCurrency(code = items.first())
            editFavoritesViewModel.notifyUser(notification = notification)
        }
    }
}
