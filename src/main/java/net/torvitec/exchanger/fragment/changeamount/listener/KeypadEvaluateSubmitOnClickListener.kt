/*
 * Handles the evaluate-or-submit key. After a short vibration it calls evaluateOrSave on the view
 * model and closes the keypad through KeypadCloseable only when that call returns true.
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadEvaluateSubmitOnClickListener(private val keypadCloseable: KeypadCloseable,
                                          private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                          private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        vibrateDeviceInteractor.invoke(AppConfig.keypadShortVibrateDuration)
        when (changeAmountViewModel.evaluateOrSave()) {
            true -> keypadCloseable.closeKeypad()
            // On false nothing more happens, and the keypad stays open.
            false -> Unit
        }
    }
}
