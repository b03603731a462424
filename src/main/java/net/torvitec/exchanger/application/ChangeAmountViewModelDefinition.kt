package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountStorage
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the amount editor, which evaluates an entered expression and can update favorite amounts
 * or add a favorite.
 */
object ChangeAmountViewModelDefinition : Function2<Scope, ParametersHolder, ChangeAmountViewModel> {
    /**
     * ChangeAmountStorage is resolved from the scope like the interactors, so it must be
     * registered before this view model is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ChangeAmountViewModel(
            scope.get<ChangeAmountStorage>(),
            scope.get<SetFavoritesAmountInteractor>(),
            scope.get<AddFavoriteInteractor>(),
            scope.get<EvaluateExpressionInteractor>())
}
