package net.torvitec.exchanger.application


import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The amount, favourite, expression and converter-pair interactors are resolved from the scope. The parameter holder is
 * ignored.
 */
internal object KoinModulesModels1_11 : Function2<Scope, ParametersHolder, ChangeAmountViewModel> {
	override fun invoke(p1: Scope, p2: ParametersHolder) = ChangeAmountViewModel(
		setFavoritesAmountInteractor = p1.get(),
		addFavoriteInteractor = p1.get(),
		evaluateExpressionInteractor = p1.get(),
		getConverterPairInteractor = p1.get(),
		setConverterPairInteractor = p1.get(),
		loadConverterPairOrderInteractor = p1.get(),
		saveConverterPairOrderInteractor = p1.get(),
		setConverterAmountInteractor = p1.get()
	)
}
