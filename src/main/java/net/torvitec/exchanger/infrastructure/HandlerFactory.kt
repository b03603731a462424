/*
 * Makes a Handler on the caller's Looper and throws on threads without one.
 */
package net.torvitec.exchanger.infrastructure

import android.os.Handler
import android.os.Looper

object HandlerFactory {

    fun create(): Handler {
        val looper = Looper.myLooper()
        return Handler(looper!!)
    }
}
