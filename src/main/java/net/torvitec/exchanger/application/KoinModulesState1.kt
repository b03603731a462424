package net.torvitec.exchanger.application

import net.torvitec.exchange.application.state.ApplicationStateFlows
import net.torvitec.exchange.application.state.ApplicationStateLoader
import net.torvitec.exchanger.application.state.ApplicationStatePersistence
import net.torvitec.exchanger.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.state.RatesStateFlows
import net.torvitec.exchanger.application.state.SearchStateFlows

import org.koin.core.module.Module

/**
 * Registers the application state holders as root-scope singletons, one line each.
 */
internal object KoinModulesState1 : (Module) -> Unit {

    override fun invoke(module: Module) {
        // With no qualifier and no secondary types, each bean is found only by asking for exactly
        // its type, not a supertype or interface.
        module.single<ApplicationStateFlows>(definition = ApplicationStateFlowsFactory)
        module.single<ApplicationStateLoader>(definition = ApplicationStateLoaderFactory)
        module.single<ApplicationStatePersistence>(definition = ApplicationStatePersistenceFactory)
        module.single<SearchStateFlows>(definition = SearchStateFlowsFactory)
        module.single<RatesStateFlows>(definition = RatesStateFlowsFactory)

        // This holder is built directly with no dependencies, unlike the others, which use
        // the named definition objects.
        module.single<NotificationStateFlows> { NotificationStateFlows() }
    }
}
