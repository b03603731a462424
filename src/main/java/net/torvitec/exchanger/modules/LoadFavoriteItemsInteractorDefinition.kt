/*
 * Koin definition that builds a LoadFavoriteItemsInteractor from the load and save invert-mode
 * interactors resolved in the requesting scope, plus a fixed numeric argument.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.LoadInvertModeInteractor
import net.torvitec.exchanger.application.interactor.SaveInvertModeInteractor
import net.torvitec.exchanger.application.interactor.favorites.LoadFavoriteItemsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadFavoriteItemsInteractorDefinition : (Scope, ParametersHolder) -> LoadFavoriteItemsInteractor {
    override operator fun invoke(scope: Scope, params: ParametersHolder): LoadFavoriteItemsInteractor {
        // The literal 0.40 is passed on every call. It cannot be changed through the parameters
        // holder, which is ignored.
        return LoadFavoriteItemsInteractor(
            scope.get<LoadInvertModeInteractor>(),
            scope.get<SaveInvertModeInteractor>(),
            0.40)
    }
}
