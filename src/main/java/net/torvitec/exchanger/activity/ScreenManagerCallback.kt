/*
 * Lets an implementer supply its ScreenManager, which may be InactiveScreenManager.
 */
package net.torvitec.exchanger.activity

interface ScreenManagerCallback {
    fun screenManager(): ScreenManager
}
