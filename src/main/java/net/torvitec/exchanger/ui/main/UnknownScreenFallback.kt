/*
 * Always throws IllegalStateException with the given value in its message and never returns.
 */
package net.torvitec.exchanger.ui.main

import kotlin.jvm.functions.Function1

object UnknownScreenFallback : Function1<Any?, Nothing> {
    override fun invoke(p1: Any?): Nothing = throw IllegalStateException("Unknown screen $p1")
}
