/*
 * Handles a long press on a keypad button. It gives a long vibration, passes the pressed button to
 * the keypad's long-press handling, and then copies the keypad's new display text into the display
 * view.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View
import android.widget.TextView

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.domain.keypad.Keypad
import net.torvitec.exchanger.fragment.keypad.view.KeypadButton
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadButtonLongClickListener(private val display: TextView,
                                    private val keypad: Keypad,
                                    private val vibrateService: VibrateService) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        vibrateService.vibrate(AppConfig.keypadLongVibrateDuration)
        // The cast assumes every keypad button view is a TextView; any other view throws
        // ClassCastException.
        val button = KeypadButton(v as TextView)
        keypad.longPress(button)
        display.text = keypad.display
        // Returning true consumes the long press, so Android does not also deliver an ordinary
        // click for the same touch.
        return true
    }
}
