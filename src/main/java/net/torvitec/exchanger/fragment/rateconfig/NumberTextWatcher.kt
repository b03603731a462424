/*
 * Restricts an EditText to a single decimal number. Typed grouping separators are turned into the
 * decimal separator, and once any dot or comma is present the key listener stops accepting both
 * separators, so a second one can't be typed.
 */
package net.torvitec.exchanger.fragment.rateconfig

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText

import net.torvitec.exchanger.infrastructure.Separators

class NumberTextWatcher(private val editText: EditText) : TextWatcher {

    private val wholeKeyListener = DigitsKeyListener.getInstance("0123456789.,")

    private val partialKeyListener = DigitsKeyListener.getInstance("0123456789")

    init {
        editText.keyListener = wholeKeyListener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable) {
        val index = editable.toString().indexOf(Separators.grouping())
        if (index != -1) {
            editable.replace(index, index + 1, Separators.decimal())
        }

        // Checks both characters rather than only the locale separator, so deleting the separator
        // brings back the full key listener.
        if (editable.toString().contains(".") || editable.toString().contains(",")) {
            editText.keyListener = partialKeyListener
        } else {
            editText.keyListener = wholeKeyListener
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }
}
