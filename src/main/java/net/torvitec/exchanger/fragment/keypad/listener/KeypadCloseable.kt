/*
 * Callback the evaluate key uses to close the keypad after a successful evaluateOrSave.
 */
package net.torvitec.exchanger.fragment.keypad.listener

interface KeypadCloseable {
  fun closeKeypad()
}
