package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.expression.EvaluateExpressionInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.SetFavoritesAmountInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the amount editor, which evaluates an entered expression and can update favorite amounts
 * or add a favorite.
 */
object ChangeAmountViewModelDefinition : Function2<Scope, ParametersHolder, ChangeAmountViewModel> {
    /**
     * Every interactor is resolved from the scope, so each must be registered before this view
     * model is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ChangeAmountViewModel(
            scope.get<SetFavoritesAmountInteractor>(),
            scope.get<AddFavoriteInteractor>(),
            scope.get<EvaluateExpressionInteractor>(),
            scope.get<GetConverterPairInteractor>(),
            scope.get<SetConverterPairInteractor>(),
            scope.get<LoadConverterPairOrderInteractor>(),
            scope.get<SaveConverterPairOrderInteractor>(),
            scope.get<SetConverterAmountInteractor>())
}
