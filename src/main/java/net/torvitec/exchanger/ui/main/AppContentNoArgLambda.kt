/*
 * Wraps a no-argument callback that calls appContentNavigateBack when classId is 0 and
 * topAppBarNavigateBack for any other value.
 */
package net.torvitec.exchanger.ui.main

import kotlin.jvm.functions.Function0
import net.torvitec.exchanger.ui.navigation.AppNavigation

class AppContentNoArgLambda(private val navigation: AppNavigation, private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> appContentNavigateBack(navigation)
        else -> topAppBarNavigateBack(navigation)
    }
}
