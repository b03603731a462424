/*
 * Creates the trial period check from the first-used timestamp interactor in the scope and the
 * trial length taken from AppConfig.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.AppConfig
import net.torvitec.exchanger.application.interactor.IsWithinTrialPeriodInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsWithinTrialPeriodInteractorDefinition : Function2<Scope, ParametersHolder, IsWithinTrialPeriodInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsWithinTrialPeriodInteractor {
        // trialPeriodDuration is read once here, so the single keeps that value for as long as it
        // lives.
        return IsWithinTrialPeriodInteractor(
            loadFirstUsedTimestampInteractor = scope.get(),
            trialPeriodDuration = AppConfig.trialPeriodDuration
        )
    }
}
