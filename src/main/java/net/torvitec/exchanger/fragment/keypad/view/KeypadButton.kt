/*
 * Wraps a keypad button view and classifies it by its view id.
 */
package net.torvitec.exchanger.fragment.keypad.view

import android.widget.TextView

import net.torvitec.exchanger.R

class KeypadButton(private val view: TextView) {

    companion object {
        /**
         * Button ids for the ten digits; membership tests below use these sets.
         */
        private val Digits = linkedSetOf(
                R.id.keypad_button_zero,
                R.id.keypad_button_one,
                R.id.keypad_button_two,
                R.id.keypad_button_three,
                R.id.keypad_button_four,
                R.id.keypad_button_five,
                R.id.keypad_button_six,
                R.id.keypad_button_seven,
                R.id.keypad_button_eight,
                R.id.keypad_button_nine
        )

        private val Operators = linkedSetOf(
                R.id.keypad_button_plus,
                R.id.keypad_button_minus,
                R.id.keypad_button_divide,
                R.id.keypad_button_times
        )
    }

    val isDigit: Boolean
        get() = view.id in Digits

    val isOperator: Boolean
        get() = view.id in Operators

    val isSeparator: Boolean
        get() = view.id == R.id.keypad_button_decimal

    /**
     * The minus id is also in Operators, so a minus button reports true for both isMinus and
     * isOperator.
     */
    val isMinus: Boolean
        get() = view.id == R.id.keypad_button_minus

    val isBackspace: Boolean
        get() = view.id == R.id.keypad_button_backspace

    /**
     * Returns a String copy of the label taken at the time of the call, not a live view of the
     * text.
     */
    val text: CharSequence
        get() = view.text.toString()

    /**
     * Equals is in neither set, so every classifier except isEquals is false for it.
     */
    val isEquals: Boolean
        get() = view.id == R.id.keypad_button_equals
}
