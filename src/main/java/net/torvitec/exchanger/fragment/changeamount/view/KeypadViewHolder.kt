/*
 * Finds every keypad button in an inflated layout and wires each one to a small listener. Each
 * listener vibrates and then forwards the press to one shared ChangeAmountViewModel. Building the
 * holder only looks up views, and no button responds until initializeOnClickListeners is called.
 * Digit and operator keys share listener classes and differ only by the string each instance is
 * given. Backspace gets both a tap handler and a long-press handler, and the submit key is the one
 * that also receives the KeypadCloseable.
 */
package net.torvitec.exchanger.fragment.changeamount.view

import android.view.View
import android.widget.Button
import com.mikepenz.iconics.view.IconicsButton
import net.torvitec.exchanger.R
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadBackspaceOnClickListener
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadBackspaceOnLongClickListener
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadCloseable
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadDecimalPointOnClickListener
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadDigitOnClickListener
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadEvaluateSubmitOnClickListener
import net.torvitec.exchanger.fragment.changeamount.listener.KeypadOperatorOnClickListener

/**
 * The view passed in must contain the keypad buttons, because every button is looked up in the
 * constructor.
 */
class KeypadViewHolder(view: View) {

    /**
     * Each cast throws if the id is missing or names a view of another type, so a layout mismatch
     * fails when the holder is built rather than on the first tap.
     */
    private val buttonZero = view.findViewById(R.id.keypad_button_zero) as Button
    private val buttonOne = view.findViewById(R.id.keypad_button_one) as Button
    private val buttonTwo = view.findViewById(R.id.keypad_button_two) as Button
    private val buttonThree = view.findViewById(R.id.keypad_button_three) as Button
    private val buttonFour = view.findViewById(R.id.keypad_button_four) as Button
    private val buttonFive = view.findViewById(R.id.keypad_button_five) as Button
    private val buttonSix = view.findViewById(R.id.keypad_button_six) as Button
    private val buttonSeven = view.findViewById(R.id.keypad_button_seven) as Button
    private val buttonEight = view.findViewById(R.id.keypad_button_eight) as Button
    private val buttonNine = view.findViewById(R.id.keypad_button_nine) as Button

    private val buttonPlus = view.findViewById(R.id.keypad_button_plus) as Button
    private val buttonMinus = view.findViewById(R.id.keypad_button_minus) as Button
    private val buttonTimes = view.findViewById(R.id.keypad_button_times) as Button
    private val buttonDivide = view.findViewById(R.id.keypad_button_divide) as Button

    /**
     * These two buttons are public, so code outside the holder can reach them directly, while
     * every other button stays private.
     */
    public val buttonDecimalPoint = view.findViewById(R.id.keypad_button_decimal) as Button
    /**
     * The equals key is an IconicsButton, as is backspace, so its cast names that type instead of
     * Button.
     */
    public val buttonEvaluateSubmit = view.findViewById(R.id.keypad_button_equals) as IconicsButton
    private val buttonBackspace = view.findViewById(R.id.keypad_button_backspace) as IconicsButton

    /**
     * Calling this again replaces every listener with new instances, because each setter keeps
     * only the last listener it was given.
     */
    fun initializeOnClickListeners(keypadCloseable: KeypadCloseable, vibrateDeviceInteractor: VibrateDeviceInteractor, changeAmountViewModel: ChangeAmountViewModel) {
        // Digits are passed as one-character strings, not numbers, and pressDigit receives exactly
        // these strings.
        buttonZero.setOnClickListener(KeypadDigitOnClickListener("0", vibrateDeviceInteractor, changeAmountViewModel))
        buttonOne.setOnClickListener(KeypadDigitOnClickListener("1", vibrateDeviceInteractor, changeAmountViewModel))
        buttonTwo.setOnClickListener(KeypadDigitOnClickListener("2", vibrateDeviceInteractor, changeAmountViewModel))
        buttonThree.setOnClickListener(KeypadDigitOnClickListener("3", vibrateDeviceInteractor, changeAmountViewModel))
        buttonFour.setOnClickListener(KeypadDigitOnClickListener("4", vibrateDeviceInteractor, changeAmountViewModel))
        buttonFive.setOnClickListener(KeypadDigitOnClickListener("5", vibrateDeviceInteractor, changeAmountViewModel))
        buttonSix.setOnClickListener(KeypadDigitOnClickListener("6", vibrateDeviceInteractor, changeAmountViewModel))
        buttonSeven.setOnClickListener(KeypadDigitOnClickListener("7", vibrateDeviceInteractor, changeAmountViewModel))
        buttonEight.setOnClickListener(KeypadDigitOnClickListener("8", vibrateDeviceInteractor, changeAmountViewModel))
        buttonNine.setOnClickListener(KeypadDigitOnClickListener("9", vibrateDeviceInteractor, changeAmountViewModel))

        // The operators use the symbols * for times and / for divide, and these strings are the
        // text that pressOperator receives.
        buttonPlus.setOnClickListener(KeypadOperatorOnClickListener("+", vibrateDeviceInteractor, changeAmountViewModel))
        buttonMinus.setOnClickListener(KeypadOperatorOnClickListener("-", vibrateDeviceInteractor, changeAmountViewModel))
        buttonTimes.setOnClickListener(KeypadOperatorOnClickListener("*", vibrateDeviceInteractor, changeAmountViewModel))
        buttonDivide.setOnClickListener(KeypadOperatorOnClickListener("/", vibrateDeviceInteractor, changeAmountViewModel))

        buttonDecimalPoint.setOnClickListener(KeypadDecimalPointOnClickListener(vibrateDeviceInteractor, changeAmountViewModel))
        buttonBackspace.setOnClickListener(KeypadBackspaceOnClickListener(vibrateDeviceInteractor, changeAmountViewModel))

        // Only this listener gets keypadCloseable, so submit is the only key here that can close
        // the keypad.
        buttonEvaluateSubmit.setOnClickListener(KeypadEvaluateSubmitOnClickListener(keypadCloseable, vibrateDeviceInteractor, changeAmountViewModel))

        // The long press is set as a second listener on backspace. Because it consumes the event,
        // a hold runs holdBackspace without a following pressBackspace.
        buttonBackspace.setOnLongClickListener(KeypadBackspaceOnLongClickListener(vibrateDeviceInteractor, changeAmountViewModel))
    }
}
