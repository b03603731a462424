/*
 * Callback the adapter uses to start dragging a row when its handle is touched.
 */
package net.torvitec.exchanger.fragment.editfavorites.recycler

interface OnStartDragListener {
    fun onStartDrag(viewHolder: EditFavoritesItemViewHolder)
}
