/*
 * Drives the amount keypad. initialize loads a currency, a formatted starting value and a mode.
 * Key presses then edit the expression text through ExpressionEditor. evaluateOrSave and
 * evaluateAndSave either evaluate the expression in place or, once it is a plain nonzero number,
 * pass its absolute value to ChangeAmountStorage according to the mode. The modified flag makes
 * the first digit replace the preloaded value, and interacted lets evaluateAndSave skip an
 * untouched keypad.
 */
package net.torvitec.exchanger.fragment.keypad

import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import java.math.BigDecimal
import java.util.Locale
import net.torvitec.exchanger.application.domain.Amount
import net.torvitec.exchanger.constant.AmountKeypadMode
import net.torvitec.exchanger.domain.Currency
import net.torvitec.exchanger.fragment.keypad.ChangeAmountNotification.Companion.consumedNotification
import net.torvitec.exchanger.fragment.keypad.ChangeAmountNotification.FavoriteAdded
import net.torvitec.exchanger.fragment.keypad.ChangeAmountNotification.InvalidExpression
import net.torvitec.exchanger.fragment.keypad.ChangeAmountNotification.InvalidValue
import net.torvitec.exchanger.infrastructure.CurrencyFallback
import net.torvitec.exchanger.keypad.ExpressionEditor
import net.torvitec.exchanger.keypad.ExpressionEvaluator
import net.torvitec.exchanger.keypad.ExpressionValueFormatter
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class ChangeAmountViewModel(private val changeAmountStorage: ChangeAmountStorage) : ViewModel() {

    val currency = NonNullMutableLiveData(DefaultCurrency)
    val expression = NonNullMutableLiveData(DefaultExpression)
    val notification = NonNullMutableLiveData<ChangeAmountNotification>(consumedNotification)

    /**
     * Selects where save writes: the favourites amount, or one side of the converter.
     */
    private val mode = NonNullMutableLiveData(DefaultMode)
    /**
     * Becomes true after any key press or currency change since initialize.
     */
    private val interacted = NonNullMutableLiveData(DefaultInteracted)
    /**
     * While false, the next digit or decimal point replaces the expression instead of extending
     * it.
     */
    private val modified = NonNullMutableLiveData(DefaultModified)

    /**
     * Resets both flags, so the first digit replaces the loaded value rather than appending to it.
     */
    fun initialize(currency: Currency, value: BigDecimal, mode: AmountKeypadMode) {
        this.currency.value = currency
        this.expression.value = ExpressionValueFormatter.format(value, currency.digits)
        this.mode.value = mode
        interacted.value = false
        modified.value = false
    }

    fun changeCurrency(update: Currency) {
        currency.value = update
        flagInteractedAndModified()
    }

    /**
     * After initialize or a successful evaluation, pressing a digit starts from a cleared
     * expression instead of appending to, say, "1.00".
     */
    fun pressDigit(digit: String) {
        clearExpressionIfUnmodified()
        expression.value = ExpressionEditor.addDigit(expression.value, digit)
        flagInteractedAndModified()
    }

    fun pressDecimal() {
        clearExpressionIfUnmodified()
        expression.value = ExpressionEditor.addDecimalPoint(expression.value)
        flagInteractedAndModified()
    }

    /**
     * Operators and backspace never clear first, so they extend or trim the preloaded value.
     */
    fun pressOperator(operator: String) {
        expression.value = ExpressionEditor.addOperator(expression.value, operator)
        flagInteractedAndModified()
    }

    fun pressBackspace() {
        expression.value = ExpressionEditor.dropLast(expression.value)
        flagInteractedAndModified()
    }

    fun holdBackspace() {
        expression.value = ExpressionEditor.clear()
        flagInteractedAndModified()
    }

    /**
     * Zero is rejected first. A plain number is saved and returns true. Anything else is evaluated
     * in place and returns false, so the result is shown before a second confirmation saves it.
     * InvalidExpression is posted only when evaluation leaves a non-number.
     */
    fun evaluateOrSave(): Boolean {
        if (isZero()) {
            notification.value = InvalidValue()
            return false
        }

        if (isNumber()) {
            save()
            return true
        }

        evaluate()
        if (!isNumber()) {
            notification.value = InvalidExpression()
        }

        return false
    }

    /**
     * Evaluates and saves in one pass, and does nothing if the keypad was never touched. The zero
     * check runs after evaluation, so an expression whose result is zero is rejected.
     */
    fun evaluateAndSave() {
        if (!isInteracted()) return

        if (!isNumber()) {
            evaluate()
        }

        if (isZero()) {
            notification.value = InvalidValue()
            return
        }

        if (isNumber()) {
            save()

        } else {
            notification.value = InvalidExpression()
        }
    }

    private fun flagInteractedAndModified() {
        interacted.value = true
        modified.value = true
    }

    private fun clearExpressionIfUnmodified() {
        if (!modified.value) {
            expression.value = ExpressionEditor.clear()
        }
    }

    private fun clearModified() {
        modified.value = false
    }

    private fun isInteracted() = interacted.value

    private fun isNumber() = ExpressionEvaluator.isNumber(expression.value)

    private fun isZero() = ExpressionEvaluator.isZero(expression.value)

    /**
     * On success, the result replaces the expression and modified is cleared, so the next digit
     * starts fresh. On any exception, the locale and expression are logged and the expression is
     * left as typed.
     */
    private fun evaluate() {
        try {
            expression.value = ExpressionEvaluator.evaluate(expression.value, currency.value.digits)
            clearModified()

        } catch (e: Exception) {
            Crashlytics.log("locale: ${Locale.getDefault()}")
            Crashlytics.log("expression: '${expression.value}'")
            Crashlytics.logException(e)
        }
    }

    /**
     * The absolute value is stored, so a negative result such as "2-5" saves as 3. Favorites posts
     * FavoriteAdded only when the code was newly added.
     */
    private fun save() {
        val mode = mode.value
        val code = currency.value.code
        val amount = Amount(code, value().abs())

        when (mode) {
            AmountKeypadMode.Favorites -> if (changeAmountStorage.saveFavoritesAmount(amount)) {
                notification.value = FavoriteAdded(amount.code)
            }

            AmountKeypadMode.ConverterAmountBase, AmountKeypadMode.ConverterAmountQuote -> {
                changeAmountStorage.saveConverterAmount(amount, mode)
            }
        }
    }

    /**
     * Parsing uses the expression text as is. If parsing fails, the error is logged and 1 is used.
     */
    private fun value(): BigDecimal = try {
        BigDecimal(expression.value)

    } catch (e: Exception) {
        Crashlytics.log("locale: ${Locale.getDefault()}")
        Crashlytics.log("expression: '${expression.value}'")
        Crashlytics.logException(e)

        FallbackValue
    }

    private companion object {
        private val DefaultMode = AmountKeypadMode.Favorites
        private val DefaultCurrency = CurrencyFallback.fallback

        private val FallbackValue = BigDecimal(1)

        /**
         * This is the expression shown before initialize runs.
         */
        const val DefaultExpression = "1.00"
        const val DefaultInteracted = false
        const val DefaultModified = false
    }
}
