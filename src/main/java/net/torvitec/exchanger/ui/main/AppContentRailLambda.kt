/*
 * Puts six no-argument rail actions in one Function0 class. classId picks which railAction
 * function runs, and each one gets the same scope, view model and rail state captured at
 * construction.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.material3.WideNavigationRailState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel

class AppContentRailLambda(
    private val scope: CoroutineScope, private val model: ActivityViewModel, private val state: WideNavigationRailState, private val classId: Int
    ) : Function0<Any?> {
    /**
     * Any classId outside 0 to 4, negatives included, falls through to railAction5.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> railAction0(scope, model, state)
        1 -> railAction1(scope, model, state)
        2 -> railAction2(scope, model, state)
        3 -> railAction3(scope, model, state)
        4 -> railAction4(scope, model, state)
        else -> railAction5(scope, model, state)
    }
}
