package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.slideshow.SetSlideshowCaptionVisibleInteractor
import net.torvitec.exchange.application.state.banknote.BanknoteStateFlows
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has the same shape as a Koin definition: a scope to resolve from, plus call-time parameters. It
 * can be used wherever Koin expects a definition lambda.
 */
object SetSlideshowCaptionVisibleInteractorFactory : (Scope, ParametersHolder) -> SetSlideshowCaptionVisibleInteractor {

    /**
     * Builds a new interactor on every call around the BanknoteStateFlows that the scope
     * resolves.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetSlideshowCaptionVisibleInteractor =
        SetSlideshowCaptionVisibleInteractor(scope.get<BanknoteStateFlows>())
}
