package net.torvitec.exchanger.application

import net.torvitec.exchanger.fragment.banknotes.viewmodel.BanknotesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The banknotes interactor comes from the scope. The parameter holder is ignored, and a missing
 * definition fails construction.
 */
internal object KoinModulesModels1_6 : Function2<Scope, ParametersHolder, BanknotesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = BanknotesViewModel(
        loadBanknotesInteractor = p1.get()
    )
}
