package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.DefaultIsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.model.code.CodePair as ModelCodePair
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBloombergAvailableDefinition : (Scope, ParametersHolder) -> IsBloombergAvailableInteractor {

    /**
     * Ignores params and builds a new instance on each call; sharing depends on how it is
     * registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IsBloombergAvailableInteractor {
        val repository = DefaultIsBloombergAvailableInteractor()
        return object : IsBloombergAvailableInteractor {
            override fun invoke(codePair: CodePair) = repository.contains(ModelCodePair(codePair.base, codePair.quote))
        }
    }
}
