package net.torvitec.exchanger.application

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountStorage
import net.torvitec.exchanger.fragment.converter.ConverterSettings

/**
 * Resolves three dependencies from the scope in argument order; any missing binding makes this
 * definition fail when ChangeAmountStorage is requested.
 */
internal object ChangeAmountStorageDefinition : (Scope, ParametersHolder) -> ChangeAmountStorage {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeAmountStorage =
            ChangeAmountStorage(
                    scope.get<PreferencesRepository>(),
                    scope.get<AddFavoriteInteractor>(),
                    scope.get<ConverterSettings>()
            )
}
