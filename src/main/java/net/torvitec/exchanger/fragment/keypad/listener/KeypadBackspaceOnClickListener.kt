/*
 * Handles a short tap on the backspace key: it gives a vibration of the keypad's short duration,
 * then asks the shared ChangeAmountViewModel to remove one step of input with pressBackspace.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadBackspaceOnClickListener(private val vibrateService: VibrateService,
                                     private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnClickListener {

  override fun onClick(v: View) {
    vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
    changeAmountViewModel.pressBackspace()
  }
}
