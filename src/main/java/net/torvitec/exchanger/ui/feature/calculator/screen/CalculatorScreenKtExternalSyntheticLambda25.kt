/*
 * Holds eleven values captured by the calculator screen, among them a locale, an expression
 * localizer, a digit grouping mode and a function reference, and replays them into
 * calculatorScreenLambda25 whenever called with a composer and change flags.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.util.Locale
import kotlin.reflect.KFunction
import net.torvitec.exchanger.application.interactor.expression.LocalizeExpressionInteractor
import net.torvitec.exchanger.domain.model.settings.DigitGroupingMode
import net.torvitec.exchanger.ui.common.ClipboardHelper
import net.torvitec.exchanger.ui.feature.calculator.CalculatorViewModel

// Forwards the captured values and the composable arguments to the calculator screen's lambda body
class CalculatorScreenKtExternalSyntheticLambda25(
    val `f$0`: Locale,
    val `f$1`: LocalizeExpressionInteractor,
    val `f$2`: DigitGroupingMode,
    val `f$3`: ClipboardHelper,
    val `f$4`: CalculatorViewModel,
    val `f$5`: MutableState<*>,
    val `f$6`: MutableState<*>,
    val `f$7`: MutableState<*>,
    val `f$8`: KFunction<*>,
    val `f$9`: MutableState<*>,
    val `f$10`: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are untyped; composer must be a Composer and changed an Int, or the casts
     * throw ClassCastException.
     */
    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        // f$5, f$6, f$7, f$9 and f$10 are all MutableState, so only their order tells them apart.
        return calculatorScreenLambda25(
            this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`,
            this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, composer as Composer, changed as Int
        )
    }
}
