package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetSlideshowSlidesInteractor] built from the scope's dependencies. */
private object GetSlideshowSlidesInteractorDefinition : (Scope, ParametersHolder) -> GetSlideshowSlidesInteractor {

    /**
     * This takes banknoteStateFlows, not a separate slideshow holder; Koin resolves it by type and
     * throws when absent.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSlideshowSlidesInteractor(
        banknoteStateFlows = scope.get()
    )
}
