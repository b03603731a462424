/*
 * Single-method callback interface: implementers supply onNavigateUp, which takes no arguments and
 * returns nothing.
 */
package net.torvitec.exchanger.activity.listener

interface NavigateUpListener {
    fun onNavigateUp()
}
