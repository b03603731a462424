/*
 * Turns a numeric result into the text Keypad.evaluate displays.
 */
package net.torvitec.exchanger.domain.keypad

import java.math.BigDecimal

interface KeypadFormatter {
    fun format(value: BigDecimal): String
}
