/*
 * Registers the app's view models with Koin as viewModel definitions, so each screen gets an
 * instance tied to its ViewModelStoreOwner rather than a new one on every recomposition. Twelve
 * are declared by constructor reference. The two whose screen values can be null are spelled out,
 * and their argument lists must be kept in step with the constructors by hand, because two
 * parameters of one type could be swapped without a compile error.
 */
package net.torvitec.exchanger.koin

import net.torvitec.exchanger.domain.model.chart.ChartRange
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.ui.common.viewmodel.ActivityViewModel
import net.torvitec.exchanger.ui.common.viewmodel.BillingViewModel
import net.torvitec.exchanger.ui.common.viewmodel.ConsentViewModel
import net.torvitec.exchanger.ui.common.viewmodel.UpdateViewModel
import net.torvitec.exchanger.ui.feature.banknotes.BanknotesViewModel
import net.torvitec.exchanger.ui.feature.calculator.CalculatorViewModel
import net.torvitec.exchanger.ui.feature.charts.ChartsViewModel
import net.torvitec.exchanger.ui.feature.chooser.ChooserViewModel
import net.torvitec.exchanger.ui.feature.converter.ConverterViewModel
import net.torvitec.exchanger.ui.feature.favourites.FavouritesViewModel
import net.torvitec.exchanger.ui.feature.rates.RatesViewModel
import net.torvitec.exchanger.ui.feature.search.SearchViewModel
import net.torvitec.exchanger.ui.feature.settings.SettingsViewModel
import net.torvitec.exchanger.ui.feature.slideshow.SlideshowViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Exposes only the models module. It must be loaded with the modules that supply every injected
 * dependency, or resolution fails when a screen first asks for its view model.
 */
object ViewModel {

    /**
     * The view models of the activity and of each screen. Values a screen passes with
     * parametersOf come first in each constructor and are taken from the parameters by type;
     * the rest resolve from the other modules.
     */
    val models = module {
        viewModelOf(::ActivityViewModel)
        viewModelOf(::BillingViewModel)
        viewModelOf(::ConsentViewModel)
        viewModelOf(::UpdateViewModel)
        viewModelOf(::RatesViewModel)
        viewModelOf(::FavouritesViewModel)
        viewModelOf(::ConverterViewModel)
        viewModelOf(::ChooserViewModel)
        viewModelOf(::SearchViewModel)
        viewModelOf(::BanknotesViewModel)
        viewModelOf(::SlideshowViewModel)
        viewModelOf(::SettingsViewModel)
        // The range, and the calculator's code or pair, may be null, which a lookup by type
        // can't tell apart, so these take their parameters by position.
        viewModel { params -> ChartsViewModel(params.get(), params.getOrNull<ChartRange>(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The screen must pass its four values in this order, with nulls in their slots. The Code
        // is read before the CodePair, and the first and last values are read with get, not
        // getOrNull.
        viewModel { params ->
            CalculatorViewModel(params.get(), params.getOrNull<Code>(), params.getOrNull<CodePair>(), params.get(), get(), get())
        }
    }
}
