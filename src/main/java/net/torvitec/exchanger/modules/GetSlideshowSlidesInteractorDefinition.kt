package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [GetSlideshowSlidesInteractor] built from the scope's dependencies. */
private object GetSlideshowSlidesInteractorDefinition : (Scope, ParametersHolder) -> GetSlideshowSlidesInteractor {

    /** The interactor takes no dependencies. */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetSlideshowSlidesInteractor()
}
