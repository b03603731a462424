/*
 * Finds the two currency buttons and the invert button of a currency pair header once, when the
 * holder is built.
 */
package net.torvitec.exchanger.view

import android.view.View

import androidx.appcompat.widget.AppCompatButton

import net.torvitec.exchanger.R

class CurrencyPairHeaderViewHolder(view: View) {

    /**
     * The !! makes construction fail at once if the layout lacks this id.
     */
    val baseButtonHolder = CurrencyButtonViewHolder(view.findViewById<View>(R.id.currency_pair_header_button_base)!!)
    val quoteButtonHolder = CurrencyButtonViewHolder(view.findViewById<View>(R.id.currency_pair_header_button_quote)!!)
    val invertButton: AppCompatButton = view.findViewById(R.id.currency_pair_header_button_invert)
}
