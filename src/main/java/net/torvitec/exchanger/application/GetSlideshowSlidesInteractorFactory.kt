package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import net.torvitec.exchanger.application.state.ApplicationStateFlows

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSlideshowSlidesInteractorFactory : Function2<Scope, ParametersHolder, GetSlideshowSlidesInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSlideshowSlidesInteractor {
        // Resolves ApplicationStateFlows from the given scope. Koin throws here if that type has
        // no definition.
        return GetSlideshowSlidesInteractor(scope.get<ApplicationStateFlows>())
    }
}
