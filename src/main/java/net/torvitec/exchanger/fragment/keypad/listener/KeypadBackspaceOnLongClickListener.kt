/*
 * Handles holding the backspace key: it vibrates for the keypad's long duration, then calls
 * holdBackspace rather than the single-step pressBackspace.
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadBackspaceOnLongClickListener(private val vibrateService: VibrateService,
                                         private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    vibrateService.vibrate(AppConfig.keypadLongVibrateDuration)
    changeAmountViewModel.holdBackspace()
    // Returning true consumes the long press, so Android does not also run the short-tap backspace
    // listener when the finger lifts.
    return true
  }
}
