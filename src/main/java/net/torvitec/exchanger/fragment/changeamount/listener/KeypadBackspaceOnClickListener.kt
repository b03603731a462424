/*
 * Handles a tap on the keypad backspace key by giving the short keypad vibration and then calling
 * pressBackspace on the shared view model.
 */
package net.torvitec.exchanger.fragment.changeamount.listener

import android.view.View
import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.VibrateDeviceInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

class KeypadBackspaceOnClickListener(private val vibrateDeviceInteractor: VibrateDeviceInteractor,
                                     private val changeAmountViewModel: ChangeAmountViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        // Vibration runs first, so the feedback has already happened even if the model call
        // throws.
        vibrateDeviceInteractor.invoke(AppConfig.keypadShortVibrateDuration)
        changeAmountViewModel.pressBackspace()
    }
}
