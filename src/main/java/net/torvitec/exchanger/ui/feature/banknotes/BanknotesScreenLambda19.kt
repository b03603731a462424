/*
 * Binds a view model, a Code and an Android Context to a no-argument callback; classId 0 runs the
 * primary banknote action and any other value runs the secondary one, each receiving all three
 * captures.
 */
package net.torvitec.exchanger.ui.feature.banknotes

import android.content.Context
import net.torvitec.exchanger.domain.model.code.Code

/** Shared banknote callback; [classId] selects which body runs. */
class BanknotesScreenLambda19(
    val viewModel: BanknotesViewModel,
    val code: Code,
    val context: Context,
    val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val selectedCode = code
                val currentContext = context
                onBanknotePrimaryAction(viewModel, selectedCode, currentContext)
            }
            else -> {
                val selectedCode = code
                val currentContext = context
                onBanknoteSecondaryAction(viewModel, selectedCode, currentContext)
            }
        }
    }
}
