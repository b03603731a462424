/*
 * Handles an arithmetic operator key by giving a short vibration and then passing its operator to
 * pressOperator. Each instance carries one operator string, which the keypad holder sets to "+",
 * "-", "*" or "/".
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadOperatorOnClickListener(private val operator: String,
                                    private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                    private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        vibrateDeviceInteractor.invoke(AppConfig.keypadShortVibrateDuration)
        changeAmountViewModel.pressOperator(operator)
    }
}
