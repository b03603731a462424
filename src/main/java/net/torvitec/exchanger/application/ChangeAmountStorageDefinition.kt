/*
 * Builds a ChangeAmountStorage for a Koin scope from the converter pair, pair order and amount
 * interactors bound in that scope. Because the object is a plain function of scope and parameters,
 * it can be passed wherever Koin expects a definition lambda.
 */
package net.torvitec.exchanger.application

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.application.interactor.converter.GetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterAmountInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountStorage

/**
 * Resolves five dependencies from the scope in argument order; any missing binding makes this
 * definition fail when ChangeAmountStorage is requested.
 */
internal object ChangeAmountStorageDefinition : (Scope, ParametersHolder) -> ChangeAmountStorage {

    /**
     * The parameters holder is ignored, so each instance is built only from scope bindings. Each
     * argument is resolved by its type, so which interactor instance arrives depends on how the
     * scope registers that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeAmountStorage =
            ChangeAmountStorage(
                    scope.get<GetConverterPairInteractor>(),
                    scope.get<SetConverterPairInteractor>(),
                    scope.get<LoadConverterPairOrderInteractor>(),
                    scope.get<SaveConverterPairOrderInteractor>(),
                    scope.get<SetConverterAmountInteractor>()
            )
}
