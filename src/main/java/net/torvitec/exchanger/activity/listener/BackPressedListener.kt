/*
 * Declares a single callback for reacting to a back press.
 */
package net.torvitec.exchanger.activity.listener

interface BackPressedListener {
    fun onBackPressed()
}
