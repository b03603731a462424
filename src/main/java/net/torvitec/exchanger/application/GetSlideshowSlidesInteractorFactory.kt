/*
 * Koin factory for GetSlideshowSlidesInteractor; unlike its neighbours it resolves nothing from
 * the scope and calls the no-argument constructor.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.slideshow.GetSlideshowSlidesInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSlideshowSlidesInteractorFactory : Function2<Scope, ParametersHolder, GetSlideshowSlidesInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSlideshowSlidesInteractor {
        return GetSlideshowSlidesInteractor()
    }
}
