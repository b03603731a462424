/*
 * Handles the equals key, which either evaluates or saves: after a short vibration it calls
 * evaluateOrSave, and only a true result closes the keypad through the KeypadCloseable.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadEvaluateSubmitOnClickListener(private val keypadCloseable: KeypadCloseable,
                                          private val vibrateService: VibrateService,
                                          private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnClickListener {

  override fun onClick(v: View) {
    vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
    // On false the keypad stays open and nothing else is done here.
    if (changeAmountViewModel.evaluateOrSave()) {
      keypadCloseable.closeKeypad()
    }
  }
}
