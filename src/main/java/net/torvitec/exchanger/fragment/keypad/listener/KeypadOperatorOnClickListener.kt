/*
 * Handles one arithmetic operator key: the operator text given at construction goes unchanged to
 * pressOperator after a short vibration. KeypadViewHolder uses "+", "-", "*" and "/".
 */
package net.torvitec.exchanger.fragment.keypad.listener

import android.view.View

import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.fragment.keypad.ChangeAmountViewModel
import net.torvitec.exchanger.infrastructure.service.VibrateService

class KeypadOperatorOnClickListener(private val operator: String,
                                    private val vibrateService: VibrateService,
                                    private val changeAmountViewModel: ChangeAmountViewModel)
  : View.OnClickListener {

  override fun onClick(v: View) {
    vibrateService.vibrate(AppConfig.keypadShortVibrateDuration)
    changeAmountViewModel.pressOperator(operator)
  }
}
