/*
 * Holds a calculator keypad's expression as a string state flow and rebuilds it through Expression
 * on every key press, paste or evaluation. Key presses enter through onKeypadButtonClicked, which
 * first handles any error state and then hands off to per-button handlers that edit the string and
 * set the interacted and modified flags. Equals and back navigation evaluate the string with the
 * interactor. They then emit CloseModified with the resulting amount, emit CloseUnmodified, or
 * raise the error flag. Digit and decimal presses after an unmodified value clear it before
 * appending.
 */
package net.torvitec.exchanger.ui.feature.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.repository.DecimalPlacesRepository
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.event.ChangeAmountNotification
import net.torvitec.exchanger.domain.model.expression.Expression
import net.torvitec.exchanger.domain.model.expression.ExpressionFormatSymbols
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService
import net.torvitec.exchanger.ui.feature.calculator.screen.CalculatorButton
import net.torvitec.exchanger.util.math.NumberFormatter

/**
 * ViewModel backing the calculator keypad UI.
 *
 * Maintains the editable expression ([expression]), modified/error flags,
 * and emits [uiEvent]s (close modified/unmodified) for the screen to observe.
 *
 * [code] is used in AMOUNT mode and [pair] in RATE mode; use
 * [requireCode] / [requirePair] to read them and fail fast on misuse.
 */
class CalculatorViewModel(
    val mode: CalculatorMode,
    val code: Code?,
    val pair: CodePair?,
    initialAmount: BigDecimal,
    private val evaluateExpressionInteractor: EvaluateExpressionInteractor,
    private val eventAnalyticsService: EventAnalyticsService,
) : ViewModel() {

    /**
     * The initial amount is formatted with decimalPlacesFor, so in AMOUNT mode a null code throws
     * here, during construction, through requireCode.
     */
    private val _expression = MutableStateFlow(
        value = Expression.of(initialAmount, decimalPlacesFor(initialAmount)).str()
    )
    val expression = _expression.asStateFlow()

    /**
     * Seeded with isNumber() on the initial string and collected eagerly in viewModelScope, so the
     * value is current before the screen subscribes.
     */
    val expressionIsNumber = _expression
        .map { Expression.of(it).isNumber() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, isNumber())

    /**
     * False while the shown string is the initial or last evaluated value; digit and decimal
     * handlers then clear it before appending.
     */
    private var modified = false
    /**
     * Stays false until an editing key or a paste; back navigation closes unmodified while it is
     * false.
     */
    private var interacted = false

    val notification = MutableStateFlow(ChangeAmountNotification.consumedNotification)

    /**
     * An extra buffer of 1 lets tryEmit succeed from the non-suspending handlers while a collector
     * is still busy. With no replay, an event emitted with no collector is not kept.
     */
    val uiEvent = MutableSharedFlow<CalculatorUiEvent>(
        extraBufferCapacity = 1
    )

    private val _isError = MutableStateFlow(false)
    val isError = _isError.asStateFlow()

    private val _isModified = MutableStateFlow(false)
    val isModified = _isModified.asStateFlow()

    private fun clearExpressionIfUnmodified() {
        if (!modified) {
            _expression.value = Expression.of(_expression.value).clear().str()
        }
    }

    private fun closeModified(amount: BigDecimal) {
        uiEvent.tryEmit(CalculatorUiEvent.CloseModified(amount))
    }

    private fun closeUnmodified() {
        uiEvent.tryEmit(CalculatorUiEvent.CloseUnmodified)
    }

    /**
     * AMOUNT mode takes the places from the repository for the currency code. RATE mode derives
     * them from the amount itself, passing 5 to findDecimalPlaces.
     */
    private fun decimalPlacesFor(amount: BigDecimal): Int = when (mode) {
        CalculatorMode.AMOUNT -> DecimalPlacesRepository.findDecimalPlacesOrFallback(requireCode())
        CalculatorMode.RATE -> NumberFormatter.findDecimalPlaces(amount, 5)
    }

    /**
     * Evaluates the current expression, updates the stored value, and sets [modified] to false
     */
    private fun evaluate() {
        // On success the result replaces the typed expression and modified is reset, so the next
        // digit starts a new entry. On failure the expression is left as typed and only the error
        // flag is set.
        evaluateSafely()
            ?.also { amount ->
                _expression.value = Expression.of(amount, decimalPlacesFor(amount)).str()
                setModified(false)
            } ?: run {
            _isError.value = true
        }
    }

    /**
     * Evaluates the current expression without modifying stored values. Arithmetic errors return null;
     * other errors are recorded to Crashlytics and null is returned.
     */
    private fun evaluateSafely(): BigDecimal? = try {
        evaluateExpressionInteractor(this.expression.value)
    } catch (_: ArithmeticException) {
        null
    } catch (e: Exception) {
        // Locale and expression are logged before the exception is recorded, so the non-fatal
        // report carries the input that failed to evaluate.
        FirebaseCrashlytics.getInstance().apply {
            log("locale: ${Locale.getDefault()}")
            log("expression: '${_expression.value}'")
            recordException(e)
        }
        null
    }

    /**
     * Flag that the calculator has been interacted with and modified
     */
    private fun flagInteractedAndModified() {
        interacted = true
        setModified(true)
    }

    private fun isNumber() = Expression.of(_expression.value).isNumber()

    private fun isZero() = Expression.of(_expression.value).isZero()

    private fun onAllClearClicked() {
        _expression.value = Expression.of(_expression.value).clear().str()
        flagInteractedAndModified()
    }

    /**
     * The order of the checks matters. An error or an untouched keypad closes unmodified before
     * anything is parsed. An unevaluated expression is evaluated in place and the screen stays
     * open, so "2+3" first shows its result and a second back closes with 5. A zero closes with 0
     * in AMOUNT mode but sets the error flag in RATE mode.
     */
    private fun onBackHandler() = when {
        _isError.value -> closeUnmodified()
        !interacted -> closeUnmodified()
        !isNumber() -> evaluate()
        isZero() -> when (mode) {
            CalculatorMode.AMOUNT -> closeModified(BigDecimal.ZERO)
            CalculatorMode.RATE -> _isError.value = true
        }
        isNumber() -> evaluateSafely()
            ?.also { amount -> closeModified(amount) }
            ?: run {
                _isError.value = true
            }
        else -> notification.value = ChangeAmountNotification.InvalidExpression()
    }

    private fun onBackspaceClicked() {
        _expression.value = Expression.of(_expression.value).dropLast().str()
        flagInteractedAndModified()
    }

    private fun onDecimalClicked() {
        clearExpressionIfUnmodified()

        _expression.value = Expression.of(_expression.value).addDecimalPoint().str()
        flagInteractedAndModified()
    }

    private fun onDigitClicked(digit: String) {
        clearExpressionIfUnmodified()

        _expression.value = Expression.of(_expression.value).addDigit(digit).str()
        flagInteractedAndModified()
    }

    /**
     * Unlike back navigation, this does not check interacted, so pressing equals on the untouched
     * initial amount still closes modified with that amount.
     */
    private fun onEqualsClicked() = when {
        isZero() -> when (mode) {
            CalculatorMode.AMOUNT -> closeModified(BigDecimal.ZERO)
            CalculatorMode.RATE -> _isError.value = true
        }
        isNumber() -> evaluateSafely()
            ?.also { amount -> closeModified(amount) }
            ?: run {
                _isError.value = true
            }
        else -> evaluate()
    }

    private fun onOperatorClicked(operator: String) {
        _expression.value = Expression.of(_expression.value).addOperator(operator).str()
        flagInteractedAndModified()
    }

    private fun onParenthesisClicked() {
        _expression.value = Expression.of(_expression.value).addParenthesis().str()
        // Does not flag interacted/modified
    }

    private fun onPercentClicked() {
        _expression.value = Expression.of(_expression.value).addPercent().str()
        // Does not flag interacted/modified
    }

    /**
     * Keeps the private flag and the exposed isModified flow in step; call this rather than
     * assigning either one alone.
     */
    private fun setModified(flag: Boolean) {
        modified = flag
        _isModified.value = flag
    }

    fun onCopyClicked() {
        eventAnalyticsService.logCustomEvent(CustomEventName.CalculatorCopyClicked)
    }

    /**
     * While in error, EQUALS closes unmodified. Any other button resets to an empty expression and
     * clears both flags. ALL_CLEAR stops there, and every other button is then applied to the
     * fresh expression, so pressing 7 after an error starts from "" plus the digit 7.
     */
    fun onKeypadButtonClicked(button: CalculatorButton) {
        when {
            _isError.value -> when (button) {
                CalculatorButton.EQUALS -> {
                    closeUnmodified()
                    return
                }
                else -> {
                    _isError.value = false
                    _expression.value = Expression.of("").str()
                    setModified(false)
                    interacted = false

                    // ALL_CLEAR has already done its work through the reset above; falling through
                    // would clear again and mark the keypad interacted and modified.
                    if (button == CalculatorButton.ALL_CLEAR) return
                }
            }
        }

        when (button) {
            CalculatorButton.ZERO -> onDigitClicked("0")
            CalculatorButton.ONE -> onDigitClicked("1")
            CalculatorButton.TWO -> onDigitClicked("2")
            CalculatorButton.THREE -> onDigitClicked("3")
            CalculatorButton.FOUR -> onDigitClicked("4")
            CalculatorButton.FIVE -> onDigitClicked("5")
            CalculatorButton.SIX -> onDigitClicked("6")
            CalculatorButton.SEVEN -> onDigitClicked("7")
            CalculatorButton.EIGHT -> onDigitClicked("8")
            CalculatorButton.NINE -> onDigitClicked("9")
            CalculatorButton.DECIMAL -> onDecimalClicked()
            CalculatorButton.EQUALS -> onEqualsClicked()
            CalculatorButton.ADD -> onOperatorClicked("+")
            CalculatorButton.SUBTRACT -> onOperatorClicked("-")
            CalculatorButton.MULTIPLY -> onOperatorClicked("*")
            CalculatorButton.DIVIDE -> onOperatorClicked("/")
            CalculatorButton.ALL_CLEAR -> onAllClearClicked()
            CalculatorButton.CLEAR -> onBackspaceClicked()
            CalculatorButton.PARENTHESIS -> onParenthesisClicked()
            CalculatorButton.PERCENT -> onPercentClicked()
        }
    }

    /**
     * The back button and the back gesture share one handler, so both close or evaluate the same
     * way.
     */
    fun onNavigateBackClicked() {
        onBackHandler()
    }

    fun onNavigateBackGesture() {
        onBackHandler()
    }

    /**
     * Pasted text passes through trimming, symbol normalisation and a character filter. Any
     * rejection leaves the expression unchanged without a notification. With group "," and decimal
     * ".", "1,234.5 USD" becomes "1,234.5" and then "1234.5".
     */
    fun onPaste(text: String, symbols: ExpressionFormatSymbols) {
        eventAnalyticsService.logCustomEvent(CustomEventName.CalculatorPasteClicked)

        // Remove trailing letters
        val trimmed = text.trim().dropLastWhile { it.isLetter() }.trim()

        if (trimmed.isEmpty()) {
            return
        }

        // Normalize locale-specific symbols back to calculator format
        var pasted = trimmed
            .replace("×", "*")
            .replace("÷", "/")

        // Strip grouping separator
        if (symbols.group.isNotEmpty()) {
            // Grouping is stripped before the decimal separator is converted. With group "." and
            // decimal ",", "1.234,5" becomes "1234,5" and then "1234.5"; the reverse order would
            // delete the decimal point.
            pasted = pasted.replace(symbols.group, "")
        }

        // Convert locale decimal separator to "."
        if (symbols.decimal != ".") {
            pasted = pasted.replace(symbols.decimal, ".")
        }

        // Text made only of grouping separators is empty at this point and is ignored.
        if (pasted.isEmpty()) return

        // Only allow calculator characters
        val allowed = "+-*/.()%"
        // Spaces or letters left inside the text, as in "USD 5", fail this check because only
        // trailing letters were dropped.
        if (pasted.any { !it.isDigit() && it !in allowed }) return

        _expression.value = Expression.of(pasted).str()
        // Marking the paste modified makes later digits append to it instead of clearing it.
        setModified(true)
        interacted = true
    }

    /**
     * Throws IllegalStateException in RATE mode. In AMOUNT mode the !! throws NullPointerException
     * if no code was supplied.
     */
    fun requireCode(): Code = when (mode) {
        CalculatorMode.AMOUNT -> code!!
        CalculatorMode.RATE -> error("requireCode() called in $mode mode")
    }

    /**
     * Mirrors requireCode: throws in AMOUNT mode, and the !! throws if RATE mode was built without
     * a pair.
     */
    fun requirePair(): CodePair = when (mode) {
        CalculatorMode.AMOUNT -> error("requirePair() called in $mode mode")
        CalculatorMode.RATE -> pair!!
    }
}
