/*
 * Sends error, warning and info messages, each with or without a throwable, to Android's Log under
 * one fixed tag.
 */
package net.torvitec.exchanger.infrastructure.android.service

import android.util.Log

import kotlin.reflect.KClass

import net.torvitec.exchanger.infrastructure.system.service.LogService

class AndroidLogService(private val tag: String) : LogService {

    companion object {

        /**
         * Uses the class's simple name as the tag; the !! throws when the class has none, as with
         * anonymous classes.
         */
        fun of(kc: KClass<*>): LogService = AndroidLogService(kc.simpleName!!)
    }

    override fun error(message: String) {
        Log.e(tag, message)
    }

    override fun warn(message: String) {
        Log.w(tag, message)
    }

    override fun info(message: String) {
        Log.i(tag, message)
    }

    override fun error(message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    override fun warn(message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }
}
