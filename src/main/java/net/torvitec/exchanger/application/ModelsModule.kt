/*
 * Registers each screen's view model under its own class with no qualifier, so callers resolve it
 * by type alone. The definitions run only when a view model is requested, not when this module
 * loads.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel
import net.torvitec.exchanger.fragment.banknotes.viewmodel.BanknotesViewModel
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel
import net.torvitec.exchanger.fragment.chooser.ChooserViewModel
import net.torvitec.exchanger.fragment.configurerate.ConfigureRateViewModel
import net.torvitec.exchanger.fragment.converter.ConverterFragmentViewModel
import net.torvitec.exchanger.fragment.slideshow.viewmodel.SlideshowViewModel
import org.koin.core.module.Module

/**
 * It is called with the module under construction, as a module declaration lambda would be. It
 * only adds definitions and returns nothing.
 */
internal object ModelsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // A factory builds a new view model on every lookup, so no instance is shared
            // between callers. Each Definition object must really return the class named beside it.
            factory<ActivityViewModel>(definition = ActivityViewModelDefinition)
            factory<ConsentViewModel>(definition = KoinModulesModels1_2)
            factory<ConverterFragmentViewModel>(definition = ConverterFragmentViewModelDefinition)
            factory<ChartsFragmentViewModel>(definition = ChartsFragmentViewModelDefinition)
            factory<BanknotesViewModel>(definition = BanknotesViewModelDefinition)
            factory<SlideshowViewModel>(definition = SlideshowViewModelDefinition)
            factory<ConfigureRateViewModel>(definition = ConfigureRateViewModelDefinition)
            factory<ChangeAmountViewModel>(definition = ChangeAmountViewModelDefinition)
            // ChooserViewModelDefinition resolves more than twenty interactors from the scope, so
            // requesting a ChooserViewModel fails if any one of them is unregistered.
            factory<ChooserViewModel>(definition = ChooserViewModelDefinition)
        }
    }
}
