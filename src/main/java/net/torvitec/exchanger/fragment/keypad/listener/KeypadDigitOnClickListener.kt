/*
 * Handles one digit key: each instance keeps the digit text it was built with, and on a tap it
 * vibrates briefly and passes that text unchanged to pressDigit.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

/**
 * KeypadViewHolder builds one instance per key, with "0" to "9".
 */
class KeypadDigitOnClickListener(private val digit: String,
                                 private val vibrateService: VibrateService,
                                 private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnClickListener {

  override fun onClick(v: View) {
    vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
    changeAmountViewModel.pressDigit(digit)
  }
}
