/*
 * Keeps a numeric EditText to at most one locale decimal separator. After each edit it turns a
 * grouping separator into the decimal one, then swaps the key listener so the separator can be
 * entered only while none is present.
 */
package net.torvitec.exchanger.fragment.configurerate

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberTextWatcher(
    private val editText: EditText,
    locale: Locale
) : TextWatcher {
    private val symbols = DecimalFormatSymbols.getInstance(locale)
    private val decimalSeparator = symbols.decimalSeparator

    private val wholeKeyListener = DigitsKeyListener.getInstance("0123456789" + decimalSeparator)
    private val partialKeyListener = DigitsKeyListener.getInstance("0123456789")

    init {
        editText.keyListener = wholeKeyListener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        // Only the first grouping separator is replaced; for a locale with '.' as grouping and ','
        // as decimal separator, "1.5" becomes "1,5".
        val index = s.toString().indexOf(symbols.groupingSeparator)
        if (index != -1) {
            s.replace(index, index + 1, symbols.decimalSeparator.toString())
        }

        if (s.toString().contains(decimalSeparator)) {
            editText.keyListener = partialKeyListener
        }
        else {
            editText.keyListener = wholeKeyListener
        }
    }
}
