/*
 * Fills a Koin module with two singleton definitions. Each is built by its own definition object,
 * so this object only wires types to builders and is applied to whatever Module it is handed.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.fragment.chooser.callback.CurrencyContextMenuHandler

import org.koin.core.module.Module

internal object KoinModulesMiscellaneous1 : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(koinModule: Module) {
        koinModule.single<IsBloombergAvailableInteractor>(definition = MiscellaneousBloombergDefinition)
        // With single, one handler instance is shared by every request within the Koin
        // application.
        koinModule.single<CurrencyContextMenuHandler>(definition = KoinModulesMiscellaneous1_2)
    }
}
