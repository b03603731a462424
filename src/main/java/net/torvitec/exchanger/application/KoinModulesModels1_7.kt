/*
 * Provides a Koin definition that creates the shared banknotes view model with no dependencies.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.fragment.slideshow.viewmodel.BanknotesSharedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesModels1_7 : Function2<Scope, ParametersHolder, BanknotesSharedViewModel> {
    /**
     * Scope and parameters are both ignored, and each invocation constructs a new instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = BanknotesSharedViewModel()
}
