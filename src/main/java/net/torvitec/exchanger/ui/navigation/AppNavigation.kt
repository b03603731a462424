package net.torvitec.exchanger.ui.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.chooser.ChooserMode
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.domain.model.rate.Rate

class AppNavigation(
    internal val backStack: SnapshotStateList<Any>,
    private val onExpandNavigationRail: () -> Unit,
) {
    /**
     * One-shot result slots: a close method fills one just before popping, and the matching
     * get*Result returns it once and resets it to null.
     */
    private var _amountCalculatorResult: Amount? = null
    private var _rateCalculatorResult: Rate? = null
    private var _addFavouriteResult: net.torvitec.exchanger.domain.model.code.Code? = null
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private fun logBackStack(event: String) {
        // Routes are joined by their toString, so data class routes show their fields, e.g.
        // "nav|onBack|[BanknotesRoute(code=EUR) > ChartsRoute(base=EUR, quote=USD, range=null)]".
        val stack = backStack.joinToString(" > ") { it.toString() }
        crashlytics.log("nav|$event|[$stack]")
    }

    /**
     * True only with at least two entries, so a pop guarded by this never removes the last
     * remaining screen.
     */
    fun canNavigateBack(): Boolean = backStack.size > 1

    fun closeAddFavouriteChooser(current: Any, pickedCode: Code) {
        logBackStack("closeAddFavouriteChooser")
        // This is an identity check, not equals. A callback from a screen that is no longer on top
        // does nothing and stores no result, even if an equal route is on top.
        if (backStack.lastOrNull() !== current) return
        // The result is stored before the pop so that the screen underneath can read it with
        // getAddFavouriteChooserResult once it is shown.
        _addFavouriteResult = pickedCode
        backStack.removeAt(backStack.lastIndex)
    }

    fun closeAmountCalculator(route: AmountCalculatorRoute, result: Amount?) {
        logBackStack("closeAmountCalculator")
        if (backStack.lastOrNull() !== route) return
        _amountCalculatorResult = result
        backStack.removeAt(backStack.lastIndex)
    }

    // Pops back to the originating route and replaces it with one using the picked code
    fun closeBanknotesChooser(current: Any, pickedCode: Code) {
        logBackStack("closeBanknotesChooser")
        if (backStack.lastOrNull() !== current) return
        // Finds the nearest BanknotesRoute under the chooser, drops it and everything above it,
        // then pushes a fresh one in its place. Example: [RatesRoute, BanknotesRoute(USD),
        // chooser] with EUR picked gives [RatesRoute, BanknotesRoute(EUR)]. If there is no
        // BanknotesRoute, nothing is popped and the chooser stays.
        val index = backStack.indexOfLast { it is BanknotesRoute }
        if (index >= 0) {
            while (backStack.size > index) backStack.removeAt(backStack.lastIndex)
            backStack.add(BanknotesRoute(code = pickedCode.name))
        }
    }

    fun closeChartsBaseChooser(current: Any, pickedCode: Code) {
        logBackStack("closeChartsBaseChooser")
        if (backStack.lastOrNull() !== current) return
        val index = backStack.indexOfLast { it is ChartsRoute }
        if (index >= 0) {
            // The old route is read before the removal loop so that its quote and range carry over
            // into the rebuilt route.
            val currentRoute = backStack[index] as ChartsRoute
            while (backStack.size > index) backStack.removeAt(backStack.lastIndex)
            backStack.add(
                ChartsRoute(
                    base = pickedCode.name,
                    quote = currentRoute.quote,
                    range = currentRoute.range
                )
            )
        }
    }

    fun closeChartsQuoteChooser(current: Any, pickedCode: Code) {
        logBackStack("closeChartsQuoteChooser")
        if (backStack.lastOrNull() !== current) return
        val index = backStack.indexOfLast { it is ChartsRoute }
        if (index >= 0) {
            // Same rebuild as for the base chooser, but the picked code becomes the quote.
            val currentRoute = backStack[index] as ChartsRoute
            while (backStack.size > index) backStack.removeAt(backStack.lastIndex)
            backStack.add(
                ChartsRoute(
                    base = currentRoute.base,
                    quote = pickedCode.name,
                    range = currentRoute.range
                )
            )
        }
    }

    fun closeConverterFromChooser(current: Any, pickedCode: Code) {
        logBackStack("closeConverterFromChooser")
        if (backStack.lastOrNull() !== current) return
        val index = backStack.indexOfLast { it is ConverterRoute }
        if (index >= 0) {
            // Keeps the old target and amount fields and replaces only the source code.
            val currentRoute = backStack[index] as ConverterRoute
            while (backStack.size > index) backStack.removeAt(backStack.lastIndex)
            backStack.add(
                ConverterRoute(
                    from = pickedCode.name,
                    to = currentRoute.to,
                    amountCode = currentRoute.amountCode,
                    amountQuantity = currentRoute.amountQuantity,
                )
            )
        }
    }

    fun closeConverterToChooser(current: Any, pickedCode: Code) {
        logBackStack("closeConverterToChooser")
        if (backStack.lastOrNull() !== current) return
        val index = backStack.indexOfLast { it is ConverterRoute }
        if (index >= 0) {
            // Keeps the old source and amount fields and replaces only the target code.
            val currentRoute = backStack[index] as ConverterRoute
            while (backStack.size > index) backStack.removeAt(backStack.lastIndex)
            backStack.add(
                ConverterRoute(
                    from = currentRoute.from,
                    to = pickedCode.name,
                    amountCode = currentRoute.amountCode,
                    amountQuantity = currentRoute.amountQuantity,
                )
            )
        }
    }

    fun closeRateCalculator(route: RateCalculatorRoute, pair: CodePair, result: BigDecimal?) {
        logBackStack("closeRateCalculator")
        if (backStack.lastOrNull() !== route) return
        // A null result clears any pending rate instead of keeping an old one. Otherwise the
        // picked value is paired with the route's base and quote.
        _rateCalculatorResult = result?.let { Rate(pair.base, pair.quote, it) }
        backStack.removeAt(backStack.lastIndex)
    }

    /**
     * Reading consumes the value, so a second call returns null until the chooser closes again.
     */
    fun getAddFavouriteChooserResult(): Code? = _addFavouriteResult.also {
        _addFavouriteResult = null
    }

    fun getAmountCalculatorResult(): Amount? = _amountCalculatorResult.also {
        _amountCalculatorResult = null
    }

    fun getRateCalculatorResult(): Rate? = _rateCalculatorResult.also {
        _rateCalculatorResult = null
    }

    fun onBack() {
        logBackStack("onBack")
        // A lone root entry is never removed.
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
        }
    }

    fun onMenuButtonClicked() {
        onExpandNavigationRail()
    }

    // Child screen return helper: pop only if current route is top
    fun popBackStack(current: Any): Any? {
        logBackStack("popBackStack(${current::class.simpleName})")
        // Returns null without changes when the caller is not on top.
        if (backStack.lastOrNull() !== current) {
            return null
        }
        // When the caller is the only entry it is not removed, and the method returns that same
        // route.
        if (canNavigateBack()) {
            backStack.removeAt(backStack.lastIndex)
        }
        return backStack.lastOrNull()
    }

    fun openAmountCalculator(code: Code, value: BigDecimal) {
        logBackStack("openAmountCalculator")
        backStack.add(
            AmountCalculatorRoute(
                code = code.name,
                quantity = value.toPlainString(),
            )
        )
    }

    fun openBanknotes(code: Code) {
        logBackStack("openBanknotes")
        backStack.add(BanknotesRoute(code = code.name))
    }

    // Forward navigation
    fun openCharts(codePair: CodePair) {
        logBackStack("openCharts")
        // No range is passed, so the route gets the default null range.
        backStack.add(
            element = ChartsRoute(
                base = codePair.base.name,
                quote = codePair.quote.name,
            )
        )
    }

    fun openChooser(mode: ChooserMode) {
        logBackStack("openChooser($mode)")
        backStack.add(ChooserRoute(mode = mode.name))
    }

    fun openConverter(
        codePair: CodePair,
        amount: Amount,
    ) {
        logBackStack("openConverter")
        backStack.add(
            ConverterRoute(
                from = codePair.base.name,
                to = codePair.quote.name,
                amountCode = amount.code.name,
                amountQuantity = amount.quantity.toPlainString(),
            )
        )
    }

    fun openFavourites() {
        logBackStack("openFavourites")
        backStack.add(FavouritesRoute.INSTANCE)
    }

    fun openRateCalculator(pair: CodePair, value: BigDecimal) {
        logBackStack("openRateCalculator")
        backStack.add(
            RateCalculatorRoute(
                base = pair.base.name,
                quote = pair.quote.name,
                rate = value.toPlainString(),
            )
        )
    }

    fun openRates() {
        logBackStack("openRates")
        backStack.add(RatesRoute.INSTANCE)
    }

    fun openRootBanknotes(code: Code) {
        logBackStack("openRootBanknotes")
        // Clearing first leaves the stack with exactly one entry, which canNavigateBack then
        // reports as not poppable.
        backStack.clear()
        backStack.add(BanknotesRoute(code = code.name))
    }

    // IMPORTANT:
    // Root shell navigation uses *always reset* semantics
    fun openRootCharts(codePair: CodePair) {
        logBackStack("openRootCharts")
        backStack.clear()
        backStack.add(
            element = ChartsRoute(
                base = codePair.base.name,
                quote = codePair.quote.name,
            )
        )
    }

    fun openRootConverter(
        codePair: CodePair,
        amount: Amount,
    ) {
        logBackStack("openRootConverter")
        backStack.clear()
        backStack.add(
            ConverterRoute(
                from = codePair.base.name,
                to = codePair.quote.name,
                amountCode = amount.code.name,
                amountQuantity = amount.quantity.toPlainString(),
            )
        )
    }

    fun openRootFavourites() {
        logBackStack("openRootFavourites")
        backStack.clear()
        backStack.add(FavouritesRoute.INSTANCE)
    }

    fun openRootRates() {
        logBackStack("openRootRates")
        backStack.clear()
        backStack.add(RatesRoute.INSTANCE)
    }

    fun openSearch(mode: ChooserMode) {
        logBackStack("openSearch($mode)")
        backStack.add(SearchRoute(mode = mode.name))
    }

    fun openSettings() {
        logBackStack("openSettings")
        backStack.add(SettingsRoute.INSTANCE)
    }

    fun openSlideshow(code: Code) {
        logBackStack("openSlideshow")
        backStack.add(SlideshowRoute(code = code.name))
    }

    // Replace-current semantics
    fun replaceBanknotes(code: Code) {
        logBackStack("replaceBanknotes")
        // Swaps the top entry and keeps the depth. Unlike pops, this has no size guard, so a lone
        // root is replaced as well.
        backStack.removeAt(backStack.lastIndex)
        backStack.add(BanknotesRoute(code = code.name))
    }

    fun replaceCharts(codePair: CodePair, range: ChartRange) {
        logBackStack("replaceCharts")
        backStack.removeAt(backStack.lastIndex)
        backStack.add(
            ChartsRoute(
                base = codePair.base.name,
                quote = codePair.quote.name,
                range = range.name,
            )
        )
    }

    fun replaceConverter(codePair: CodePair, amount: Amount) {
        logBackStack("replaceConverter")
        backStack.removeAt(backStack.lastIndex)
        backStack.add(
            ConverterRoute(
                from = codePair.base.name,
                to = codePair.quote.name,
                amountCode = amount.code.name,
                amountQuantity = amount.quantity.toPlainString(),
            )
        )
    }

    fun popBackStack() {
        logBackStack("popBackStack")
        // Unlike popBackStack(current), this has no identity check and pops whatever is on top,
        // but it still keeps the root.
        if (canNavigateBack()) {
            backStack.removeAt(backStack.lastIndex)
        }
    }
}
