/*
 * Holds one favorite row's icon, two text views and drag-handle view, each looked up once from the
 * inflated layout.
 */
package net.torvitec.exchanger.fragment.editfavorites.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.torvitec.exchanger.R

class EditFavoritesItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val image: ImageView = view.findViewById(R.id.edit_favorites_list_item_icon)
    val authority: TextView = view.findViewById(R.id.edit_favorites_list_item_authority)
    val name: TextView = view.findViewById(R.id.edit_favorites_list_item_name)
    val target: View = view.findViewById(R.id.edit_favorites_list_item_drag_handle_target)

    /**
     * Clears the pressed state that the adapter sets when a drag starts on the handle.
     */
    fun onItemClear() {
        view.isPressed = false
    }
}
