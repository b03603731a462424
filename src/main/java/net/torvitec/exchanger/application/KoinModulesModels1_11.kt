package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.fragment.changeamount.ChangeAmountStorage
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only dependency is ChangeAmountStorage, resolved from the scope. The parameter holder is
 * ignored.
 */
internal object KoinModulesModels1_11 : Lambda<ChangeAmountViewModel>(2), Function2<Scope, ParametersHolder, ChangeAmountViewModel> {
	override fun invoke(p1: Scope, p2: ParametersHolder) = ChangeAmountViewModel(
		changeAmountStorage = p1.get<ChangeAmountStorage>()
	)
}
