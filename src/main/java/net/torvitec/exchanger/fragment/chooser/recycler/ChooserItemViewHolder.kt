/*
 * RecyclerView holder for one chooser tile. It looks up the tile's five child views once and
 * registers itself as the view's context-menu listener. code starts as null and is a mutable var,
 * so the same holder can show different currencies. A long press builds a menu through
 * CurrencyContextMenuHandler only when code is set, so a tile without a code gets an empty menu.
 */
package net.torvitec.exchanger.fragment.chooser.recycler

import android.view.ContextMenu
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.torvitec.exchanger.R
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.localization.LocalizationService

class ChooserItemViewHolder(val view: View,
                            private val localizationService: LocalizationService,
                            private val currencyContextMenuHandler: CurrencyContextMenuHandler)
    : RecyclerView.ViewHolder(view), View.OnCreateContextMenuListener {

    init {
        // Registering in init means every holder handles long presses from creation. On Android
        // this also makes the view long-clickable.
        view.setOnCreateContextMenuListener(this)
    }

    var code: Code? = null
    val codeTextView: TextView = view.findViewById(R.id.currencies_section_tile_code)
    val signTextView: TextView = view.findViewById(R.id.currencies_section_tile_sign)
    val imageView: ImageView = view.findViewById(R.id.currencies_section_tile_icon)
    val nameTextView: TextView = view.findViewById(R.id.currencies_section_tile_name)
    val usageTextView: TextView = view.findViewById(R.id.currencies_section_tile_usage)

    /**
     * The hide-banknotes flag is always false here, so the banknotes item depends only on the
     * repository.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        code?.let { code ->
            currencyContextMenuHandler.createMenu(menu, v, localizationService, code, false)
        }
    }
}
