/*
 * Handles one digit key by giving a short vibration and then passing its digit to pressDigit. Each
 * instance is bound to a single digit string, which the keypad holder sets to "0" through "9".
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadDigitOnClickListener(private val digit: String,
                                 private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                 private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        vibrateDeviceInteractor.invoke(AppConfig.keypadShortVibrateDuration)
        changeAmountViewModel.pressDigit(digit)
    }
}
