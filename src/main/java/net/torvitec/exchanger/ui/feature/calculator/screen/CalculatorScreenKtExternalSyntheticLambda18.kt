/*
 * Holds fourteen values captured by the calculator screen and, each time it is called as a
 * three-argument function, hands them together with the layout scope, composer and change flags to
 * calculatorScreenLambda18, returning that call's result.
 */
package net.torvitec.exchanger.ui.feature.calculator.screen

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import net.torvitec.exchanger.domain.model.expression.ExpressionFormatSymbols
import net.torvitec.exchanger.ui.common.ClipboardHelper
import net.torvitec.exchanger.ui.feature.calculator.CalculatorViewModel

// Forwards the captured values and the composable arguments to the calculator screen's lambda body
class CalculatorScreenKtExternalSyntheticLambda18(
    val `f$0`: Float,
    val `f$1`: CalculatorViewModel,
    val `f$2`: MutableState<*>,
    val `f$3`: String,
    val `f$4`: Density,
    val `f$5`: State<*>,
    val `f$6`: MutableState<*>,
    val `f$7`: State<*>,
    val `f$8`: InfiniteTransition.TransitionAnimationState<*, *>,
    val `f$9`: String,
    val `f$10`: ClipboardHelper,
    val `f$11`: String,
    val `f$12`: ExpressionFormatSymbols,
    val `f$13`: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive as Any?, so the first must be a BoxWithConstraintsScope, the second a
     * Composer and the third an Int, or the casts below throw ClassCastException.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Fields go first in declaration order, f$0 to f$13, then the three arguments; several
        // fields share a type, so position alone decides which parameter each one fills.
        return calculatorScreenLambda18(
            this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`,
            this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`,
            scope as BoxWithConstraintsScope, composer as Composer, changed as Int
        )
    }
}
