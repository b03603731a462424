package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.DefaultIsBloombergAvailableInteractor
import net.torvitec.exchanger.application.interactor.IsBloombergAvailableInteractor
import net.torvitec.exchanger.domain.entity.code.CodePair
import net.torvitec.exchanger.domain.model.code.CodePair as ModelCodePair

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for the older IsBloombergAvailableInteractor: it answers from the Bloomberg pair
 * table of DefaultIsBloombergAvailableInteractor.
 */
internal object KoinModulesMiscellaneous1_1 : Function2<Scope, ParametersHolder, IsBloombergAvailableInteractor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsBloombergAvailableInteractor {
        val repository = DefaultIsBloombergAvailableInteractor()
        return object : IsBloombergAvailableInteractor {
            override fun invoke(codePair: CodePair) = repository.contains(ModelCodePair(codePair.base, codePair.quote))
        }
    }
}
