/*
 * Holds the group and decimal separator strings used to format numbers.
 */
package net.torvitec.exchanger.keypad

data class ExpressionFormatSymbols(val group: String, val decimal: String) {

    companion object {
        const val NoGroup = ""
    }
}
