/*
 * Builds a CurrencyContextMenuHandler for Koin by taking its five collaborators from the
 * requesting scope: three favorites interactors, a banknote-code setter and a banknote
 * availability repository.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.banknote.SetBanknotesCodeInteractor
import net.torvitec.exchanger.application.interactor.favorites.AddFavoriteInteractor
import net.torvitec.exchanger.application.interactor.favorites.GetFavoriteCodesInteractor
import net.torvitec.exchanger.application.interactor.favorites.RemoveFavoriteInteractor
import net.torvitec.exchanger.infrastructure.banknote.BanknoteAvailabilityRepository
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrencyContextMenuHandlerFactory : (Scope, ParametersHolder) -> CurrencyContextMenuHandler {
    override fun invoke(scope: Scope, it: ParametersHolder): CurrencyContextMenuHandler {
        // Arguments are positional and must stay in the constructor's order. Each scope.get
        // resolves its type from this scope or its linked parents, and a missing binding makes
        // Koin throw rather than pass null.
        return CurrencyContextMenuHandler(
            scope.get<GetFavoriteCodesInteractor>(),
            scope.get<AddFavoriteInteractor>(),
            scope.get<RemoveFavoriteInteractor>(),
            scope.get<SetBanknotesCodeInteractor>(),
            scope.get<BanknoteAvailabilityRepository>()
        )
    }
}
