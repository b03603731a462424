/*
 * Registers three singletons in the Module it is invoked with: the availability interactor and the
 * two context-menu handlers, each built by its own definition object.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function1
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler
import net.torvitec.exchanger.fragment.favorites.FavoriteContextMenuHandler
import org.koin.core.module.Module

object MiscellaneousModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<IsBloombergAvailableInteractor>(definition = MiscellaneousBloombergDefinition)
            single<CurrencyContextMenuHandler>(definition = KoinModulesMiscellaneous1_2)
            // single keeps one handler per container, so its twelve dependencies are resolved once
            // and shared by every caller.
            single<FavoriteContextMenuHandler>(definition = FavoriteContextMenuHandlerDefinition)
        }
    }
}
