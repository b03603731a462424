package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.state.ApplicationStateFlows
import net.torvitec.exchanger.application.state.ApplicationStateLoader
import net.torvitec.exchanger.application.state.ApplicationStatePersistence
import net.torvitec.exchanger.application.state.NotificationStateFlows
import net.torvitec.exchanger.application.state.RatesStateFlows
import net.torvitec.exchanger.application.state.SearchStateFlows

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers the application state holders as root-scope singletons. Each block repeats the same
 * steps, so a new holder should copy one block whole.
 */
internal object KoinModulesState1 : (Module) -> Unit {

    override fun invoke(module: Module) {
        run {
            // The null qualifier and empty secondary-type list mean the bean is found only by
            // asking for exactly ApplicationStateFlows, not a supertype or interface.
            val definition = BeanDefinition<ApplicationStateFlows>(
                ScopeRegistry.rootScopeQualifier,
                ApplicationStateFlows::class,
                null,
                applicationStateFlowsDefinition,
                Kind.Singleton,
                emptyList()
            )
            // SingleInstanceFactory builds the instance on first request and returns that same
            // object afterwards, so every consumer shares one state holder.
            val factory = SingleInstanceFactory(definition)
            // Indexing by primary type is what makes the bean resolvable. Without it the factory
            // exists but a lookup by type cannot reach it.
            module.indexPrimaryType(factory)
            // The instance is created eagerly only when the module is marked createdAtStart.
            // Otherwise it waits for its first lookup.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<ApplicationStateFlows>(module, factory)
        }

        run {
            val definition = BeanDefinition<ApplicationStateLoader>(
                ScopeRegistry.rootScopeQualifier,
                ApplicationStateLoader::class,
                null,
                applicationStateLoaderDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<ApplicationStateLoader>(module, factory)
        }

        run {
            val definition = BeanDefinition<ApplicationStatePersistence>(
                ScopeRegistry.rootScopeQualifier,
                ApplicationStatePersistence::class,
                null,
                applicationStatePersistenceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<ApplicationStatePersistence>(module, factory)
        }

        run {
            val definition = BeanDefinition<SearchStateFlows>(
                ScopeRegistry.rootScopeQualifier,
                SearchStateFlows::class,
                null,
                searchStateFlowsDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<SearchStateFlows>(module, factory)
        }

        run {
            val definition = BeanDefinition<RatesStateFlows>(
                ScopeRegistry.rootScopeQualifier,
                RatesStateFlows::class,
                null,
                ratesStateFlowsDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<RatesStateFlows>(module, factory)
        }

        run {
            // This holder is built directly with no dependencies, unlike the other blocks, which
            // use the named definition values.
            val definition = BeanDefinition<NotificationStateFlows>(
                ScopeRegistry.rootScopeQualifier,
                NotificationStateFlows::class,
                null,
                { NotificationStateFlows() },
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<NotificationStateFlows>(module, factory)
        }
    }
}
