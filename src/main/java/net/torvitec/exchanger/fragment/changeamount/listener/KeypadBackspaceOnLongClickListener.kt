/*
 * Handles holding the keypad backspace key by giving the longer keypad vibration and then calling
 * holdBackspace on the view model.
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadBackspaceOnLongClickListener(private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                         private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        vibrateDeviceInteractor.invoke(AppConfig.keypadLongVibrateDuration)
        changeAmountViewModel.holdBackspace()
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click that would run pressBackspace.
        return true
    }
}
