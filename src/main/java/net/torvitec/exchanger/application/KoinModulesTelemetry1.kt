package net.torvitec.exchanger.application

import com.google.firebase.analytics.FirebaseAnalytics

import net.torvitec.exchanger.application.service.CustomEventTelemetryService
import net.torvitec.exchanger.telemetry.TelemetryService

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Registers analytics and telemetry services as root-scope singletons, using the same steps as the
 * state module.
 */
internal object KoinModulesTelemetry1 : (Module) -> Unit {

    override fun invoke(module: Module) {
        run {
            // A single FirebaseAnalytics instance is shared by everything that resolves it from
            // the root scope.
            val definition = BeanDefinition<FirebaseAnalytics>(
                ScopeRegistry.rootScopeQualifier,
                FirebaseAnalytics::class,
                null,
                firebaseAnalyticsDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<FirebaseAnalytics>(module, factory)
        }

        run {
            val definition = BeanDefinition<CustomEventTelemetryService>(
                ScopeRegistry.rootScopeQualifier,
                CustomEventTelemetryService::class,
                null,
                customEventTelemetryServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<CustomEventTelemetryService>(module, factory)
        }

        run {
            // This is registered under TelemetryService alone, so lookups must use that exact
            // type. The CustomEventTelemetryService bean above is indexed separately under its own
            // type.
            val definition = BeanDefinition<TelemetryService>(
                ScopeRegistry.rootScopeQualifier,
                TelemetryService::class,
                null,
                telemetryServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition<TelemetryService>(module, factory)
        }
    }
}
