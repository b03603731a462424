/*
 * Backs a keypad screen where the user edits an amount, kept as an expression string, for one
 * currency code. Each key press parses the current string with Expression, changes it and stores
 * the new string back. Two flags control the flow: modified decides whether the next digit or
 * decimal point replaces the shown value, and interacted decides whether evaluateAndSave does
 * anything. Saving evaluates the expression when it is not yet a plain number, rejects zero and
 * sends the absolute value to the favorites or converter interactors, depending on the mode set by
 * initialize.
 */
package net.torvitec.exchanger.fragment.changeamount

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.entity.Amount
import net.torvitec.exchanger.domain.entity.AmountKeypadMode
import net.torvitec.exchanger.domain.entity.code.Code
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.entity.expression.Expression
import net.torvitec.exchanger.livedata.NonNullMutableLiveData

class ChangeAmountViewModel(
        private val setFavoritesAmountInteractor: SetFavoritesAmountInteractor,
        private val addFavoriteInteractor: AddFavoriteInteractor,
        private val evaluateExpressionInteractor: EvaluateExpressionInteractor,
        private val getConverterPairInteractor: GetConverterPairInteractor,
        private val setConverterPairInteractor: SetConverterPairInteractor,
        private val loadConverterPairOrderInteractor: LoadConverterPairOrderInteractor,
        private val saveConverterPairOrderInteractor: SaveConverterPairOrderInteractor,
        private val setConverterAmountInteractor: SetConverterAmountInteractor
) : ViewModel() {

    val code = NonNullMutableLiveData(DefaultCode)
    val expression = NonNullMutableLiveData(DefaultExpression)
    /**
     * Starts as the consumed notification; each error assigns a new instance, so the same error
     * raised twice still posts a fresh value.
     */
    val notification = NonNullMutableLiveData<ChangeAmountNotification>(ChangeAmountNotification.consumedNotification)
    /**
     * Picks where save() writes the amount; it is never exposed to the view.
     */
    private val mode = NonNullMutableLiveData(DefaultMode)
    /**
     * While false, the next digit or decimal point clears the expression first, so typing starts a
     * new number instead of extending the shown one.
     */
    private val modified = NonNullMutableLiveData(DefaultModified)
    /**
     * Stays false until a key is pressed or the code is changed, and while false, evaluateAndSave
     * returns without saving.
     */
    private val interacted = NonNullMutableLiveData(DefaultInteracted)

    fun initialize(code: Code, value: BigDecimal, mode: AmountKeypadMode) {
        this.code.value = code
        // The starting value is formatted with the code's decimal places, the same way evaluate()
        // formats its results.
        val id = DecimalPlacesRepository.findDecimalPlacesOrFallback(code)
        this.expression.value = Expression.of(value, id).str()
        this.mode.value = mode
        // Both flags are reset so that state from an earlier session on this ViewModel cannot
        // carry over.
        this.modified.value = DefaultModified
        this.interacted.value = DefaultInteracted
    }

    fun changeCode(update: Code) {
        this.code.value = update
        flagInteractedAndModified()
    }

    fun pressDigit(digit: String) {
        clearExpressionIfUnmodified()
        expression.value = Expression.of(expression.value).addDigit(digit).str()
        flagInteractedAndModified()
    }

    fun pressDecimal() {
        clearExpressionIfUnmodified()
        expression.value = Expression.of(expression.value).addDecimalPoint().str()
        flagInteractedAndModified()
    }

    /**
     * No clear here: an operator pressed first extends the shown value, so "1.00" followed by "+"
     * continues from 1.00.
     */
    fun pressOperator(operator: String) {
        expression.value = Expression.of(expression.value).addOperator(operator).str()
        flagInteractedAndModified()
    }

    fun pressBackspace() {
        expression.value = Expression.of(expression.value).dropLast().str()
        flagInteractedAndModified()
    }

    fun holdBackspace() {
        expression.value = Expression.of(expression.value).clear().str()
        flagInteractedAndModified()
    }

    /**
     * Returns true only when a nonzero plain number was saved. A valid expression is evaluated and
     * shown but not saved, and it returns false, so a second call saves the result. The zero check
     * runs before evaluation, so an expression that evaluates to zero is shown rather than
     * reported.
     */
    fun evaluateOrSave(): Boolean {
        //If zero value then stay on amount input screen
        if (isZero()) {
            notification.value = ChangeAmountNotification.InvalidValue()
            return false
        }
        //If number then save it
        if (isNumber()) {
            save()
            return true
        }
        //If not a number expression then evaluate expression
        evaluate()
        //If evaluation didn't produce a number then the expression is invalid,
        //and the user stays on amount input screen to fix the expression
        if (!isNumber()) {
            notification.value = ChangeAmountNotification.InvalidExpression()
            return false
        }
        //Otherwise the evaluated number is shown without saving
        return false
    }

    /**
     * Unlike evaluateOrSave, this evaluates and saves in one call. It sets a notification instead
     * of returning a result.
     */
    fun evaluateAndSave() {
        //Don't evaluate or save if user didn't intentionally interact with the amount screen
        if (!isInteracted()) {
            return
        }
        //Otherwise if expression is not a number then try evaluating an expression
        if (!isNumber()) {
            // If evaluation throws, the expression is left unchanged, so the checks below report
            // InvalidExpression.
            evaluate()
        }
        //If zero value then notify, but don't save and stay unchanged
        if (isZero()) {
            notification.value = ChangeAmountNotification.InvalidValue()
            return
        }
        //If number then save all changes
        if (isNumber()) {
            save()
            return
        }
        //Either provided expression was invalid, either we failed to evaluate it,
        //in any case we need to notify and don't save any changes, and stay unchanged
        notification.value = ChangeAmountNotification.InvalidExpression()
    }

    private fun flagInteractedAndModified() {
        interacted.value = true
        modified.value = true
    }

    /**
     * Reading modified after evaluate() shows that a computed result is also replaced by the next
     * digit.
     */
    private fun clearExpressionIfUnmodified() {
        if (modified.value == false) {
            expression.value = Expression.of(expression.value).clear().str()
        }
    }

    private fun clearModified() {
        modified.value = false
    }

    private fun isInteracted(): Boolean {
        return interacted.value
    }

    private fun isNumber(): Boolean {
        return Expression.of(expression.value).isNumber()
    }

    private fun isZero(): Boolean {
        return Expression.of(expression.value).isZero()
    }

    /**
     * The interactor's result is reformatted with the current code's decimal places. Clearing
     * modified means the next digit replaces the result instead of appending to it. On any
     * exception, the locale and expression are logged to Crashlytics and the expression stays as
     * it was.
     */
    private fun evaluate() {
        try {
            val decimalPlace = DecimalPlacesRepository.findDecimalPlacesOrFallback(code.value)
            expression.value = Expression.of(evaluateExpressionInteractor.invoke(expression.value), decimalPlace).str()
            clearModified()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log("locale: ${Locale.getDefault()}")
            FirebaseCrashlytics.getInstance().log("expression: '${expression.value}'")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun save() {
        val keypadMode = mode.value
        // abs() saves a negative result as positive, so an evaluated "-5" is stored as 5.
        val amount = Amount(code.value, value().abs())
        when (keypadMode) {
            AmountKeypadMode.Favorites -> {
                //Overwrite the favorites amount
                setFavoritesAmountInteractor.invoke(amount)
                //Add the amount's code to the Favorites list
                addFavoriteInteractor.invoke(amount.code)
            }
            // Any other mode saves nothing.
            AmountKeypadMode.ConverterAmountBase, AmountKeypadMode.ConverterAmountQuote -> {
                saveConverterAmount(amount, keypadMode)
            }
            else -> {}
        }
    }

    /**
     * Falls back to 1 when the string does not parse as a BigDecimal. The failure and the locale
     * are logged first.
     */
    private fun value(): BigDecimal {
        return try {
            BigDecimal(expression.value)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log("locale: ${Locale.getDefault()}")
            FirebaseCrashlytics.getInstance().log("expression: '${expression.value}'")
            FirebaseCrashlytics.getInstance().recordException(ex)
            FallbackValue
        }
    }

    /**
     * Stores the amount, then keeps the converter pair in step when the edited side's code has
     * changed. The order is the saved orientation of the pair, or the pair itself when none is
     * saved. For example, with pair EUR/USD, order USD/EUR, Base mode and GBP: order.base USD
     * differs from GBP, and pair.base EUR is not USD, so the pair becomes EUR/GBP and the order
     * becomes GBP/EUR.
     */
    private fun saveConverterAmount(amount: Amount, mode: AmountKeypadMode) {
        setConverterAmountInteractor.invoke(amount)

        // runBlocking blocks the calling thread until the pair flow emits its first value.
        val codePair = runBlocking { getConverterPairInteractor.invoke().first() }.let { CodePair(it.base, it.quote) }

        val order = loadConverterPairOrderInteractor.invoke(codePair) ?: codePair

        if (mode == AmountKeypadMode.ConverterAmountBase && order.base != amount.code) {
            val updatedOrder = order.copy(base = amount.code)
            val updatedPair = when (codePair.base) {
                order.base -> codePair.copy(base = amount.code)
                else -> codePair.copy(quote = amount.code)
            }
            saveConverterPairOrderInteractor.invoke(updatedOrder)
            setConverterPairInteractor.invoke(updatedPair)
        }
        if (mode == AmountKeypadMode.ConverterAmountQuote && order.quote != amount.code) {
            val updatedOrder = order.copy(quote = amount.code)
            val updatedPair = when (codePair.base) {
                // The order may be reversed relative to the pair, so the pair slot holding the
                // order's quote code is the one replaced.
                order.quote -> codePair.copy(base = amount.code)
                else -> codePair.copy(quote = amount.code)
            }
            saveConverterPairOrderInteractor.invoke(updatedOrder)
            setConverterPairInteractor.invoke(updatedPair)
        }
    }

    private companion object {

        const val DefaultInteracted = false

        const val DefaultModified = false

        const val DefaultExpression = "1.00"

        private val DefaultMode = AmountKeypadMode.Favorites

        /**
         * These defaults apply only until initialize runs; FallbackValue is the amount value()
         * uses when parsing fails.
         */
        private val DefaultCode = Code.USD

        private val FallbackValue = BigDecimal(1)
    }
}
