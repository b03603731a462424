/*
 * Declares logging at three levels, where warn and error can also carry a throwable.
 */
package net.torvitec.exchanger.application.service.system

interface LogService {
    fun info(message: String)
    fun warn(message: String)
    fun warn(message: String, throwable: Throwable)
    fun error(message: String)
    fun error(message: String, throwable: Throwable)
}
