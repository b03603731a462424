/*
 * Registers the converter pair query as a root-scope singleton by building its bean definition and
 * instance factory by hand, which needs the suppressed internal-access checks and the opt-in. No
 * secondary types are listed, so only a CodePairQuery lookup qualified as converterPairQuery finds
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package net.torvitec.exchanger.application

import kotlin.reflect.KClass
import net.torvitec.exchanger.application.repository.CodePairQuery
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

internal object QueryModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            val singleInstanceFactory =
                SingleInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CodePairQuery::class as KClass<Any>,
                        named("converterPairQuery"),
                        CodePairQueryDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Singleton,
                        emptyList()
                    )
                )
            // Without this index entry, lookups never find the definition.
            indexPrimaryType(singleInstanceFactory)
            // When the module is marked created-at-start, the instance is queued to be built at
            // startup instead of on first lookup.
            if (_createdAtStart) {
                prepareForCreationAtStart(singleInstanceFactory)
            }
            KoinDefinition(this, singleInstanceFactory)
        }
    }
}
