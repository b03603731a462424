/*
 * Handles short taps on keypad buttons. The equals key submits when the keypad already holds a
 * number. Any other tap is passed to the keypad and the display is refreshed. On an invalid
 * expression the display keeps its text but turns the error colour. After each tap the evaluate
 * key is relabelled, and the listener is notified.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.crashlytics.android.Crashlytics

import net.torvitec.exchanger.R
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.keypad.IllegalExpressionException
import net.torvitec.exchanger.domain.keypad.Keypad
import net.torvitec.exchanger.fragment.keypad.view.KeypadButton
import net.torvitec.exchanger.fragment.keypad.view.KeypadViewHolder
import net.torvitec.exchanger.infrastructure.ResourceHelper
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadButtonOnClickListener(activity: Activity,
                                  private val callbacks: KeypadListener,
                                  private val display: TextView,
                                  private val keypad: Keypad,
                                  private val keypadViewHolder: KeypadViewHolder,
                                  private val vibrateService: VibrateService) : View.OnClickListener {

    /**
     * Set by the first tap that does not submit and never cleared, so it records whether any
     * editing happened.
     */
    private var keypressOccurred = false

    /**
     * Both colours are read once from the activity theme when the listener is built, not on every
     * tap.
     */
    private val regularTextColor = ResourceHelper.loadThemeColorInt(activity.theme, android.R.attr.textColorPrimary)
    private val errorTextColor = ResourceHelper.loadThemeColorInt(activity.theme, R.attr.colorErrorText)

    fun hasKeyPressOccurred() = keypressOccurred

    override fun onClick(view: View) {
        vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
        val button = KeypadButton(view as TextView)
        // Submit only when equals is pressed and the keypad already holds a number; equals on an
        // expression falls through and is pressed like any other key.
        if (button.isEquals && keypad.isNumber()) {
            Crashlytics.log("Keypad submit button pressed")
            callbacks.onKeypadSubmitPressed()
        } else {
            keypressOccurred = true
            try {
                keypad.press(button)
                display.text = keypad.display
                display.setTextColor(regularTextColor)
            } catch (e: IllegalExpressionException) {
                // The display text is left as it was, so only the colour signals the rejected key.
                display.setTextColor(errorTextColor)
            }

            // Relabels the same button: it shows the enter icon when the content is a number,
            // because the next press will submit, and shows equals when the next press will
            // evaluate.
            if (keypad.isNumber()) {
                keypadViewHolder.buttonEvaluateSubmit.setText(R.string.font_icon_enter)
            } else {
                keypadViewHolder.buttonEvaluateSubmit.setText(R.string.keypad_button_label_equals)
            }

            callbacks.onKeypadButtonPressed()
        }
    }
}
