/*
 * Supplies an IsBloombergAvailableInteractor through a function with Koin's definition shape,
 * taking a scope and parameters and returning the instance. The returned object converts each
 * entity CodePair into a model CodePair and asks a DefaultIsBloombergAvailableInteractor whether
 * it contains that pair.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.DefaultIsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.model.code.CodePair as ModelCodePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MiscellaneousBloombergDefinition : (Scope, ParametersHolder) -> IsBloombergAvailableInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsBloombergAvailableInteractor {
        // Built anew on each invocation, so every resolution through this definition gets its own
        // instance.
        val repository = DefaultIsBloombergAvailableInteractor()
        return object : IsBloombergAvailableInteractor {
            // The two CodePair types differ, so base and quote are copied into the model type
            // before the lookup.
            override fun invoke(codePair: CodePair) = repository.contains(ModelCodePair(codePair.base, codePair.quote))
        }
    }
}
