/*
 * Builds IsWithinTrialPeriodInteractor from a first-used timestamp interactor resolved by type
 * from the scope and a trial length read directly from AppConfig rather than from the Koin graph.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import net.torvitec.exchanger.config.AppConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsWithinTrialPeriodInteractorDefinition : Function2<Scope, ParametersHolder, IsWithinTrialPeriodInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsWithinTrialPeriodInteractor {
        return IsWithinTrialPeriodInteractor(
            loadFirstUsedTimestampInteractor = scope.get(),
            trialPeriodDuration = AppConfig.trialPeriodDuration)
    }
}
