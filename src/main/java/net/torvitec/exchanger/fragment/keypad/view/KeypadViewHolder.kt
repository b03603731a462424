/*
 * Binds the seventeen keypad buttons of an inflated layout and connects their input to a
 * ChangeAmountViewModel. The constructor looks up every button once. Callers then use one of two
 * wirings. initializeOnClickListeners gives each key its own listener, which vibrates and forwards
 * a digit, operator, decimal point, backspace or evaluate press to the view model.
 * setButtonOnClickListener instead puts one shared listener on all of the keys. Only the evaluate
 * key can close the keypad, through the KeypadCloseable passed in.
 */
package net.torvitec.exchanger.fragment.keypad.view

import android.view.View
import android.widget.Button

import com.mikepenz.iconics.view.IconicsButton

import net.torvitec.exchanger.R
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.keypad.listener.KeypadBackspaceOnClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadBackspaceOnLongClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadCloseable
import net.torvitec.exchanger.fragment.keypad.listener.KeypadDecimalPointOnClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadDigitOnClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadEvaluateSubmitOnClickListener
import net.torvitec.exchanger.fragment.keypad.listener.KeypadOperatorOnClickListener
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadViewHolder(view: View) {
  /**
   * Every lookup runs once, when the holder is built. Each id must exist in view with the declared
   * button type, or construction fails. This is because each result is stored in a non-null
   * property.
   */
  private val buttonZero: Button = view.findViewById<Button>(R.id.keypad_button_zero)
  private val buttonOne: Button = view.findViewById<Button>(R.id.keypad_button_one)
  private val buttonTwo: Button = view.findViewById<Button>(R.id.keypad_button_two)
  private val buttonThree: Button = view.findViewById<Button>(R.id.keypad_button_three)
  private val buttonFour: Button = view.findViewById<Button>(R.id.keypad_button_four)
  private val buttonFive: Button = view.findViewById<Button>(R.id.keypad_button_five)
  private val buttonSix: Button = view.findViewById<Button>(R.id.keypad_button_six)
  private val buttonSeven: Button = view.findViewById<Button>(R.id.keypad_button_seven)
  private val buttonEight: Button = view.findViewById<Button>(R.id.keypad_button_eight)
  private val buttonNine: Button = view.findViewById<Button>(R.id.keypad_button_nine)
  private val buttonPlus: Button = view.findViewById<Button>(R.id.keypad_button_plus)
  private val buttonMinus: Button = view.findViewById<Button>(R.id.keypad_button_minus)
  private val buttonTimes: Button = view.findViewById<Button>(R.id.keypad_button_times)
  private val buttonDivide: Button = view.findViewById<Button>(R.id.keypad_button_divide)
  val buttonDecimalPoint: Button = view.findViewById<Button>(R.id.keypad_button_decimal)
  val buttonEvaluateSubmit: IconicsButton = view.findViewById<IconicsButton>(R.id.keypad_button_equals)
  val buttonBackspace: IconicsButton = view.findViewById<IconicsButton>(R.id.keypad_button_backspace)

  /**
   * Gives every key the one listener, which tells the keys apart by their view ids.
   */
  fun setButtonOnClickListener(listener: View.OnClickListener) {
    // A view holds one click listener, so this replaces the per-key click listeners from
    // initializeOnClickListeners on all seventeen keys. The backspace long-click listener is
    // separate and stays in place.
    listOf(buttonZero, buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight,
        buttonNine, buttonPlus, buttonMinus, buttonTimes, buttonDivide, buttonDecimalPoint, buttonEvaluateSubmit,
        buttonBackspace).forEach { it.setOnClickListener(listener) }
  }

  /**
   * Gives each key its own listener, all sharing one VibrateService and one ChangeAmountViewModel,
   * so every key edits the same amount. A later setButtonOnClickListener call would replace these
   * click listeners.
   */
  fun initializeOnClickListeners(keypadCloseable: KeypadCloseable,
                                 vibrateService: VibrateService,
                                 changeAmountViewModel: ChangeAmountViewModel) {
    buttonZero.setOnClickListener(KeypadDigitOnClickListener("0", vibrateService, changeAmountViewModel))
    buttonOne.setOnClickListener(KeypadDigitOnClickListener("1", vibrateService, changeAmountViewModel))
    buttonTwo.setOnClickListener(KeypadDigitOnClickListener("2", vibrateService, changeAmountViewModel))
    buttonThree.setOnClickListener(KeypadDigitOnClickListener("3", vibrateService, changeAmountViewModel))
    buttonFour.setOnClickListener(KeypadDigitOnClickListener("4", vibrateService, changeAmountViewModel))
    buttonFive.setOnClickListener(KeypadDigitOnClickListener("5", vibrateService, changeAmountViewModel))
    buttonSix.setOnClickListener(KeypadDigitOnClickListener("6", vibrateService, changeAmountViewModel))
    buttonSeven.setOnClickListener(KeypadDigitOnClickListener("7", vibrateService, changeAmountViewModel))
    buttonEight.setOnClickListener(KeypadDigitOnClickListener("8", vibrateService, changeAmountViewModel))
    buttonNine.setOnClickListener(KeypadDigitOnClickListener("9", vibrateService, changeAmountViewModel))
    buttonPlus.setOnClickListener(KeypadOperatorOnClickListener("+", vibrateService, changeAmountViewModel))
    buttonMinus.setOnClickListener(KeypadOperatorOnClickListener("-", vibrateService, changeAmountViewModel))
    // The times key sends "*" and the divide key sends "/"; pressOperator receives exactly these
    // strings.
    buttonTimes.setOnClickListener(KeypadOperatorOnClickListener("*", vibrateService, changeAmountViewModel))
    buttonDivide.setOnClickListener(KeypadOperatorOnClickListener("/", vibrateService, changeAmountViewModel))
    buttonDecimalPoint.setOnClickListener(KeypadDecimalPointOnClickListener(vibrateService, changeAmountViewModel))
    // Only this listener gets keypadCloseable, because evaluateOrSave returning true is the one
    // path here that closes the keypad.
    buttonEvaluateSubmit.setOnClickListener(KeypadEvaluateSubmitOnClickListener(keypadCloseable, vibrateService, changeAmountViewModel))
    buttonBackspace.setOnClickListener(KeypadBackspaceOnClickListener(vibrateService, changeAmountViewModel))
    // Backspace alone has two listeners. A tap calls pressBackspace and a hold calls
    // holdBackspace. The long-click listener returns true, so a hold does not also fire the tap.
    buttonBackspace.setOnLongClickListener(KeypadBackspaceOnLongClickListener(vibrateService, changeAmountViewModel))
  }
}
