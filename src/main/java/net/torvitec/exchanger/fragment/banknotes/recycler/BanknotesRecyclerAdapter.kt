/*
 * Feeds banknote rows to a RecyclerView by inflating banknotes_list_item for each new holder.
 * Binding is delegated to BanknotesItemViewHolder.render with the shared localization service and
 * the adapter position, which the holder turns into slideshow indices. Assigning a new list to
 * items does not notify the RecyclerView by itself.
 */
package net.torvitec.exchanger.fragment.banknotes.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.banknote.RemoteBanknote
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class BanknotesRecyclerAdapter(private val localizationService: LocalizationService, var items: List<RemoteBanknote>) : RecyclerView.Adapter<BanknotesItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BanknotesItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        val view = inflater.inflate(R.layout.banknotes_list_item, parent, false)

        return BanknotesItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BanknotesItemViewHolder, position: Int) {
        val item = items[position]
        holder.render(localizationService, item, position)
    }

    override fun getItemCount(): Int = items.size
}
