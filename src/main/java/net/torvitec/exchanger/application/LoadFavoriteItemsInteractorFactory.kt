/*
 * Builds a LoadFavoriteItemsInteractor for Koin from the load and save invert-mode interactors
 * resolved in the calling scope, plus a fixed numeric argument.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoriteItemsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadFavoriteItemsInteractorFactory : Function2<Scope, ParametersHolder, LoadFavoriteItemsInteractor> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadFavoriteItemsInteractor {
        // The literal 0.4 reaches every instance built here, and injection parameters cannot
        // override it.
        return LoadFavoriteItemsInteractor(
            scope.get<LoadInvertModeInteractor>(),
            scope.get<SaveInvertModeInteractor>(),
            0.4
        )
    }
}
