/*
 * Holds a calculator-style expression as a localised display string and edits it one key press at
 * a time. press routes each KeypadButton to a digit, separator, operator, backspace or equals
 * handler, and digits and backspace then regroup the display. evaluate rewrites the expression for
 * javaluator's DoubleEvaluator and writes back the formatted result. The reset flag, set after
 * evaluation, makes the next digit or separator start a fresh number, while value parses the
 * display as an amount.
 */
package net.torvitec.exchanger.domain.keypad

import com.crashlytics.android.Crashlytics
import com.fathzer.soft.javaluator.DoubleEvaluator

import java.math.BigDecimal
import java.util.Locale

import net.torvitec.exchanger.fragment.keypad.view.KeypadButton
import net.torvitec.exchanger.infrastructure.Separators
import net.torvitec.exchanger.settings.UserSettings

/**
 * display and reset are public and mutable, so callers can seed or restore the state; the
 * formatter only shapes evaluation results.
 */
class Keypad(var display: String,
             private val formatter: KeypadFormatter,
             var reset: Boolean,
             private val userSettings: UserSettings) {

    /**
     * True only for a single number once grouping is removed: "-12,5" and "12." match, while "",
     * "-" and anything holding an operator, such as "3+4", do not.
     */
    fun isNumber() : Boolean {
        val degrouped = Separators.degroup(display)

        if (degrouped.isEmpty() || degrouped == "-") {
            return false
        } else {
            return NumberRegex.matches(degrouped)
        }
    }

    fun press(button: KeypadButton) {
        val text = button.text.toString()

        // Digits skip the reset=false below because pressDigit clears an evaluated answer itself
        // through clearAnswer.
        if (button.isDigit) {
            pressDigit(text)
            regroup()

            return
        }

        if (button.isSeparator) {
            pressSeparator(text)
            return
        }

        // Other keys continue from the current display, so an operator pressed after equals
        // extends the result instead of wiping it.
        reset = false

        if (button.isOperator) {
            pressOperator(button)
        }

        if (button.isBackspace) {
            pressDelete()
            regroup()
        }

        if (button.isEquals) {
            pressEquals()
        }
    }

    /**
     * Long-pressing backspace empties the whole display and leaves reset as it was.
     */
    fun longPress(button: KeypadButton) {
        if (button.isBackspace) {
            clear()
        }
    }

    private fun isOperatorTerminated() = OperatorTerminatedRegex.matches(display)

    private fun isTimesDivideTerminated() = TimesDivideTerminated.matches(display)

    /**
     * A last token of exactly "0" is a leading zero: another zero is ignored and any other digit
     * replaces it, so "5+0" then 7 gives "5+7".
     */
    private fun pressDigit(key: String) {
        clearAnswer()

        if (display.isNotEmpty()) {
            val lastCharacter = display.last()
            val tokens = display.split("×", "÷", "+", "-")
            val lastToken = tokens.last()

            if (lastCharacter == '0' && lastToken == "0") {
                if (key != "0") {
                    display = display.substring(0, display.length - 1) + key
                }

                return
            }
        }

        display += key
    }

    private fun pressSeparator(key: String) {
        clearAnswer()

        val tokens = display.split("×", "÷", "+", "-")

        // A separator is added only if the current number has none yet; when no digit precedes it
        // a zero is inserted first, so "3+" becomes "3+0.".
        if (displayEndsWithOperator() || tokens.isEmpty() || !tokens.last().contains(Separators.decimal())) {
            if (displayDoesNotEndWithNumber()) {
                display += "0"
            }

            display += key
        }
    }

    private fun displayEndsWithOperator() = display.endsWith("×") || display.endsWith("÷") || display.endsWith("+") || display.endsWith("-")

    private fun displayEndsWithDecimalSeparator() = display.endsWith(Separators.decimal())

    private fun displayDoesNotEndWithNumber() = if (display.isEmpty()) true else !display.last().isDigit()

    private fun clearAnswer() {
        if (reset) {
            clear()
            reset = false
        }
    }

    private fun pressOperator(button: KeypadButton) {
        val key = button.text.toString()

        // On an empty display only minus is accepted, as the sign of the first number.
        if (display.isEmpty() && !button.isMinus) {
            return
        }

        // A dangling decimal separator is dropped, so "3." followed by + gives "3+".
        if (display.isNotEmpty() && displayEndsWithDecimalSeparator()) {
            display = display.substring(0, display.length - 1)
        }

        // A new operator replaces a trailing one, except that minus after × or ÷ is appended as a
        // sign ("4×" becomes "4×-"); a later replacement removes that sign too, so "4×-" followed
        // by + gives "4+".
        if (isOperatorTerminated()) {
            if (!button.isMinus || !isTimesDivideTerminated()) {
                backspace()

                if (isOperatorTerminated()) {
                    backspace()
                }
            }
        }

        display += key
    }

    private fun pressDelete() {
        if (display.isNotEmpty()) {
            backspace()
        }
    }

    private fun pressEquals() {
        evaluate()
    }

    /**
     * Trailing operators are stripped first, so "2+3×" is evaluated as "2+3"; if nothing or only a
     * sign remains, the display becomes 1.00 with the local decimal separator and reset is not
     * set.
     */
    fun evaluate() {
        val original = display

        while (isOperatorTerminated()) {
            display = display.substring(0, display.length - 1)
        }

        if (display.isEmpty() || display == "-") {
            display = DefaultDisplay.replace(".", Separators.decimal())
            return
        }

        // Converts to the form DoubleEvaluator parses: ASCII * and /, no grouping, and '.' as the
        // decimal point.
        val expression = display
                .replace("×", "*")
                .replace("÷", "/")
                .let { Separators.degroup(it) }
                .replace(Separators.decimal(), ".")

        val evaluator = DoubleEvaluator()
        var result = FallbackResult

        // If evaluation fails, log the details and keep the fallback result
        try {
            result = evaluator.evaluate(expression)
        } catch (e: Exception) {
            Crashlytics.log("locale: ${Locale.getDefault()}")
            Crashlytics.log("original: '$original'")
            Crashlytics.log("expression: '$expression'")
            Crashlytics.logException(e)
        }

        // An infinite or NaN result, such as from a division by zero, is thrown rather than shown;
        // the display keeps its trimmed form.
        if (result.isInfinite() || result.isNaN()) {
            throw IllegalExpressionException()
        }

        // BigDecimal(Double) keeps the exact binary value of result; setting reset makes the next
        // digit or separator start a new number.
        display = formatter.format(BigDecimal(result))
        reset = true
    }

    private fun backspace() {
        display = display.substring(0, display.length - 1)
    }

    private fun clear() {
        display = ""
    }

    /**
     * Only the first character of each separator is used; this runs after digits and backspace,
     * not after separators or operators.
     */
    private fun regroup() {
        if (!userSettings.isGroupingEnabled()) {
            return
        }

        val grouping = Separators.grouping()[0]
        val decimal = Separators.decimal()[0]

        display = Formatter.reformat(display, grouping, decimal)
    }

    fun isReset() : Boolean {
        return reset
    }

    /**
     * The sign is dropped, so "-12" gives 12; a display that can't be parsed, such as one still
     * holding an operator, is logged and yields 1.
     */
    fun value() : BigDecimal {
        val degrouped = Separators.degroup(display)
        val delocalised = Separators.delocalise(degrouped)

        try {
            return BigDecimal(delocalised).abs()
        } catch (e: Exception) {
            Crashlytics.log("locale: ${Locale.getDefault()}")
            Crashlytics.log("display: '$display'")
            Crashlytics.log("degrouped: '$degrouped'")
            Crashlytics.log("delocalised: '$delocalised'")

            Crashlytics.logException(e)

            return BigDecimal(1.0)
        }
    }

    companion object {
        private val DefaultDisplay = "1.00"

        // Result used when evaluation fails, so that the keypad doesn't crash
        private val FallbackResult = 1.0

        private val NumberRegex = "^(-)?(\\d+)?([.,])?(\\d+)?$".toRegex()
        /**
         * Matches any display ending in an operator, including a minus used as a sign.
         */
        private val OperatorTerminatedRegex = ".*[+\\-×÷]$".toRegex()
        private val TimesDivideTerminated = ".*[×÷]$".toRegex()

        /**
         * One GroupingFormatter shared by every Keypad instance.
         */
        private val Formatter = GroupingFormatter()
    }
}
