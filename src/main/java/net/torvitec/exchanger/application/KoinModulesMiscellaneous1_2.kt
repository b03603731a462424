/*
 * Builds the currency context menu handler registered as a singleton by KoinModulesMiscellaneous1.
 * It takes its favourites, banknote-code and banknote-availability collaborators from the
 * resolving scope.
 */
package net.torvitec.exchanger.application


import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin passes the resolving scope and the caller's parameters. The parameters are ignored, so the
 * handler cannot vary per request.
 */
internal object KoinModulesMiscellaneous1_2 : Function2<Scope, ParametersHolder, CurrencyContextMenuHandler> {
    /**
     * Each get resolves by type and throws if no definition matches, so all five must be
     * registered before the handler is first requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrencyContextMenuHandler(
        getFavoriteCodesInteractor = scope.get<GetFavoriteCodesInteractor>(),
        addFavoriteInteractor = scope.get<AddFavoriteInteractor>(),
        removeFavoriteInteractor = scope.get<RemoveFavoriteInteractor>(),
        setBanknotesCodeInteractor = scope.get<SetBanknotesCodeInteractor>(),
        banknoteRepository = scope.get<BanknoteAvailabilityRepository>()
    )
}
