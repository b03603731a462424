/*
 * Turns the argument into its toString() text, and null produces "null".
 */
package net.torvitec.exchanger.ui.main

import kotlin.jvm.functions.Function1

object ScreenKey8 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1.toString()
}
