@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.torvitec.exchanger.application

import kotlin.reflect.KClass
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.activity.viewmodel.ConsentViewModel
import net.torvitec.exchanger.fragment.banknotes.viewmodel.BanknotesViewModel
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountViewModel
import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel
import net.torvitec.exchanger.fragment.chooser.ChooserViewModel
import net.torvitec.exchanger.fragment.configurerate.ConfigureRateViewModel
import net.torvitec.exchanger.fragment.converter.ConverterFragmentViewModel
import net.torvitec.exchanger.fragment.slideshow.viewmodel.SlideshowViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

/**
 * Registers the nine view models, each as a Koin factory in the root scope with no qualifier. Only
 * one definition per class can be looked up this way, so a second unqualified definition for the
 * same class collides with the one here.
 */
internal object ModelsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Kind.Factory builds a new view model on every lookup, so no instance is shared
            // between callers. The casts to KClass<Any> and to a Function2 returning Any are
            // needed because BeanDefinition is built untyped here. Each Definition object must
            // really return the class named beside it.
            val factoryInstanceFactory =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ActivityViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ActivityViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            // Indexing by primary type is what makes the factory reachable by class. Without this
            // call the definition is built but never found, and a lookup fails.
            indexPrimaryType(factoryInstanceFactory)
            // The returned KoinDefinition is discarded. Registration happens through
            // indexPrimaryType, not through this value.
            KoinDefinition(this, factoryInstanceFactory)
            // Each block below follows the same three steps: build the factory, index it, wrap it.
            // Unlike the singleton in QueryModule, factories have no created-at-start check
            // because there is no shared instance to build early.
            val factoryInstanceFactory2 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConsentViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ConsentViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory2)
            KoinDefinition(this, factoryInstanceFactory2)
            val factoryInstanceFactory3 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConverterFragmentViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ConverterFragmentViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory3)
            KoinDefinition(this, factoryInstanceFactory3)
            val factoryInstanceFactory4 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ChartsFragmentViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ChartsFragmentViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory4)
            KoinDefinition(this, factoryInstanceFactory4)
            val factoryInstanceFactory5 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BanknotesViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        BanknotesViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory5)
            KoinDefinition(this, factoryInstanceFactory5)
            val factoryInstanceFactory6 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        SlideshowViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        SlideshowViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory6)
            KoinDefinition(this, factoryInstanceFactory6)
            val factoryInstanceFactory7 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ConfigureRateViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ConfigureRateViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory7)
            KoinDefinition(this, factoryInstanceFactory7)
            val factoryInstanceFactory8 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ChangeAmountViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ChangeAmountViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory8)
            KoinDefinition(this, factoryInstanceFactory8)
            val factoryInstanceFactory9 =
                FactoryInstanceFactory(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ChooserViewModel::class as KClass<Any>,
                        null as Qualifier?,
                        ChooserViewModelDefinition as Function2<Scope, ParametersHolder, Any>,
                        Kind.Factory,
                        emptyList()
                    )
                )
            indexPrimaryType(factoryInstanceFactory9)
            KoinDefinition(this, factoryInstanceFactory9)
        }
    }
}
