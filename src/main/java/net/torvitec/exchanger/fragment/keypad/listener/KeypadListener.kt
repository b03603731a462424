/*
 * Events from the keypad: any ordinary key press, and a submit.
 */
package net.torvitec.exchanger.fragment.keypad.listener

interface KeypadListener {

    fun onKeypadButtonPressed()

    fun onKeypadSubmitPressed()
}
