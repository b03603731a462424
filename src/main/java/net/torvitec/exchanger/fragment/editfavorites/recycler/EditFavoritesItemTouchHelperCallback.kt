/*
 * An ItemTouchHelper callback that passes each step of a drag to the adapter as a move, then
 * reports the whole drag once as a drop. dragFrom and dragTo carry state across the onMove calls
 * of one gesture, and clearView resets them.
 */
package net.torvitec.exchanger.fragment.editfavorites.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the edit-favourites list's gestures to its adapter: a drag (started from a row's handle)
 * moves the row and ends in a drop from where it started to where it was let go; a sideways swipe
 * dismisses the row while the adapter allows it.
 */
class EditFavoritesItemTouchHelperCallback(private val adapter: EditFavoritesItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    /**
     * NO_POSITION means no drag is in progress.
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = adapter.isItemDismissEnabled()

    /**
     * Drags move up and down; swipes go either way sideways.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Only the first move of a gesture sets the start, so a drag from row 2 through 3 to 4
        // drops as 2 to 4. A drag from 2 to 3 and back to 2 drops as 2 to 2.
        if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
        dragTo = to
        adapter.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A swipe never calls onMove, so it leaves dragFrom unset and reports no drop.
        if (dragFrom != RecyclerView.NO_POSITION) {
            adapter.onItemDrop(dragFrom, dragTo)
        }
        // Reset here so that the next gesture starts clean.
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }
}
