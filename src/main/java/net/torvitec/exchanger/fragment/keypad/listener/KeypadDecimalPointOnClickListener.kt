/*
 * Handles the decimal-point key with a short vibration followed by pressDecimal on the view model.
 * The vibration comes first, so the user feels the press whatever the view model then does with
 * it.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadDecimalPointOnClickListener(private val vibrateService: VibrateService,
                                        private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnClickListener {

  override fun onClick(v: View) {
    vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
    changeAmountViewModel.pressDecimal()
  }
}
