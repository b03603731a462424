/*
 * Serves as the three-argument content callback for nine navigation destinations. classId selects
 * the lambda function for one route type, and invoke casts its untyped arguments to that route, a
 * Composer and an Int before passing them on with the captured navigation.
 */
package net.torvitec.exchanger.ui.main

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import net.torvitec.exchanger.ui.navigation.AmountCalculatorRoute
import net.torvitec.exchanger.ui.navigation.AppNavigation
import net.torvitec.exchanger.ui.navigation.BanknotesRoute
import net.torvitec.exchanger.ui.navigation.ChartsRoute
import net.torvitec.exchanger.ui.navigation.ChooserRoute
import net.torvitec.exchanger.ui.navigation.ConverterRoute
import net.torvitec.exchanger.ui.navigation.FavouritesRoute
import net.torvitec.exchanger.ui.navigation.RateCalculatorRoute
import net.torvitec.exchanger.ui.navigation.RatesRoute
import net.torvitec.exchanger.ui.navigation.SearchRoute

class AppContentRouteLambda(
    private val navigation: AppNavigation, private val classId: Int
    ) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each cast must match the route this instance is registered for. For example, classId 2 given
     * a RatesRoute throws ClassCastException, and a null p3 also fails because it is cast to a
     * non-null Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (classId) {
        0 -> lambdaFavourites(navigation, p1 as FavouritesRoute, p2 as Composer, p3 as Int)
        1 -> lambdaRates(navigation, p1 as RatesRoute, p2 as Composer, p3 as Int)
        2 -> lambdaConverter(navigation, p1 as ConverterRoute, p2 as Composer, p3 as Int)
        3 -> lambdaCharts(navigation, p1 as ChartsRoute, p2 as Composer, p3 as Int)
        4 -> lambdaBanknotes(navigation, p1 as BanknotesRoute, p2 as Composer, p3 as Int)
        5 -> lambdaChooser(navigation, p1 as ChooserRoute, p2 as Composer, p3 as Int)
        6 -> lambdaSearch(navigation, p1 as SearchRoute, p2 as Composer, p3 as Int)
        7 -> lambdaAmountCalculator(navigation, p1 as AmountCalculatorRoute, p2 as Composer, p3 as Int)
        else -> lambdaRateCalculator(navigation, p1 as RateCalculatorRoute, p2 as Composer, p3 as Int)
    }
}
