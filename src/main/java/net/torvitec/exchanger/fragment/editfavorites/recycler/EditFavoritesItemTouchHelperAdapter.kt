/*
 * Lets a touch helper ask whether swipe-dismiss is allowed and report moves, dismissals and drops
 * by position.
 */
package net.torvitec.exchanger.fragment.editfavorites.recycler

interface EditFavoritesItemTouchHelperAdapter {
    fun isItemDismissEnabled(): Boolean
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
    fun onItemDrop(fromPosition: Int, toPosition: Int)
}
