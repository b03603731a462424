/*
 * Turns any value into its toString() text, and null becomes "null".
 */
package net.torvitec.exchanger.ui.main

import kotlin.jvm.functions.Function1

object ScreenKey1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1.toString()
}
