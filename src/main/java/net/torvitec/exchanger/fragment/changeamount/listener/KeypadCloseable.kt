/*
 * Lets the submit listener close the keypad without knowing its owner.
 */
package net.torvitec.exchanger.fragment.changeamount.listener

interface KeypadCloseable {
    fun closeKeypad()
}
