/*
 * Finds the customize-rate layout's views once, so callers can reuse them.
 */
package net.torvitec.exchanger.fragment.keypad.view

import android.view.View
import android.widget.TextView

import net.torvitec.exchanger.R

class CustomizeRateViewHolder(view: View) {

    val rateView = view.findViewById<View>(R.id.customize_rate_rate)
    /**
     * These casts throw if the ids are missing or are not TextViews.
     */
    val rateBaseTextView = view.findViewById(R.id.customize_rate_rate_base) as TextView
    val rateQuoteTextView = view.findViewById(R.id.customize_rate_rate_quote) as TextView
    val ratePriceTextView = view.findViewById(R.id.customize_rate_rate_price) as TextView
}
