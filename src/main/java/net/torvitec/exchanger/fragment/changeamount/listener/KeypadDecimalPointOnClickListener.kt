/*
 * Handles the decimal point key by giving a short vibration and then passing the press to
 * pressDecimal; the listener makes no check of its own, such as whether a point is already
 * present.
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadDecimalPointOnClickListener(private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                        private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        vibrateDeviceInteractor.invoke(AppConfig.keypadShortVibrateDuration)
        changeAmountViewModel.pressDecimal()
    }
}
