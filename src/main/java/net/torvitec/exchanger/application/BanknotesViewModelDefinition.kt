package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.banknote.LoadBanknotesInteractor
import net.torvitec.exchanger.fragment.banknotes.viewmodel.BanknotesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The banknotes view model depends only on the banknote loading interactor.
 */
object BanknotesViewModelDefinition : Function2<Scope, ParametersHolder, BanknotesViewModel> {
    /**
     * Throws at resolution time if LoadBanknotesInteractor is not registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = BanknotesViewModel(
            scope.get<LoadBanknotesInteractor>())
}
