/*
 * Wraps three captured values into a one-argument callable chosen by id. For id 0 it passes a
 * SemanticsPropertyReceiver along with rail state and two strings. For id 1 it hands a BigDecimal
 * to appContentLambdaMAmwYhQo9KsEfz1LUXAb7LTDe3w with a rate route and code pair. For any other id
 * it hands a BigDecimal to appContentLambdadwY4E3KeJHSGXk6Yi_Kd9SmwSK4 with an amount route and
 * code.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.io.Serializable
import java.math.BigDecimal
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.navigation.AmountCalculatorRoute
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.RateCalculatorRoute

class AppContentKtExternalSyntheticLambda28 : Function1<Any?, Any?> {

    val `f$0`: Any?
    val `f$1`: Any?
    val `f$2`: Serializable
    val id: Int

    /**
     * Storage order differs from argument order: owner goes to `f$0`, value to `f$1`, and
     * serializable to `f$2`. Each branch reads `f$2` as its third argument, a String, CodePair or
     * Code.
     */
    constructor(id: Int, serializable: Serializable, owner: Any?, value: Any?) {
        this.id = id
        this.`f$0` = owner
        this.`f$1` = value
        this.`f$2` = serializable
    }

    /**
     * p0 is cast per branch, so the caller must pass a receiver for id 0 or a BigDecimal
     * otherwise, or the cast fails.
     */
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                return appContentLambdalzP92Mk2lLZo4tLrl_9D5sIdkO0(
                    `f$0` as WideNavigationRailState,
                    `f$1` as String,
                    `f$2` as String,
                    p0 as SemanticsPropertyReceiver
                )
            }
            1 -> {
                return appContentLambdaMAmwYhQo9KsEfz1LUXAb7LTDe3w(
                    `f$0` as AppNavigation,
                    `f$1` as RateCalculatorRoute,
                    `f$2` as CodePair,
                    p0 as BigDecimal
                )
            }
            else -> {
                return appContentLambdadwY4E3KeJHSGXk6Yi_Kd9SmwSK4(
                    `f$0` as AppNavigation,
                    `f$1` as AmountCalculatorRoute,
                    `f$2` as Code,
                    p0 as BigDecimal
                )
            }
        }
    }
}
