package net.torvitec.exchanger.application


import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The consent view model takes no dependencies, and the parameter holder is unused.
 */
internal object KoinModulesModels1_2 : Function2<Scope, ParametersHolder, ConsentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConsentViewModel()
}
