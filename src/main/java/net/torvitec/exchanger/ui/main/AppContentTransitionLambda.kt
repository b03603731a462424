/*
 * Routes two-argument callbacks by classId. Id 0 builds a content transition from an
 * AnimatedContentTransitionScope and an Int, while every other id passes a Composer and an Int to
 * one composable lambda.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class AppContentTransitionLambda(
    private val classId: Int
    ) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> animatedContentTransition(p1 as AnimatedContentTransitionScope<*>, p2 as Int)
        1 -> lambda1(p1 as Composer, p2 as Int)
        2 -> lambda2(p1 as Composer, p2 as Int)
        3 -> lambda3(p1 as Composer, p2 as Int)
        4 -> lambda4(p1 as Composer, p2 as Int)
        5 -> lambda5(p1 as Composer, p2 as Int)
        6 -> lambda6(p1 as Composer, p2 as Int)
        // Cases 7 and up belong to the top app bar scaffold's composable singletons
        7 -> topAppBarLambda1(p1 as Composer, p2 as Int)
        8 -> topAppBarLambda2(p1 as Composer, p2 as Int)
        else -> topAppBarLambda3(p1 as Composer, p2 as Int)
    }
}
