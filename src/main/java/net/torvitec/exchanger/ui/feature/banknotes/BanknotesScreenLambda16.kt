/*
 * Binds a Code to a no-argument callback; classId 0 reports it as selected on the banknotes
 * screen, and any other value hands it to the slideshow's selection handler.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.ui.feature.slideshow.screen.onSlideshowCodeSelected

/** Shared code callback; [classId] selects which body runs. */
class BanknotesScreenLambda16(
    val code: Code,
    val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> onBanknotesCodeSelected(code)
            else -> onSlideshowCodeSelected(code)
        }
    }
}
