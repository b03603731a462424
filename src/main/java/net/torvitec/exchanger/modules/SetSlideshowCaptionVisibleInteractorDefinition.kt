/*
 * Gives Koin a definition that creates a SetSlideshowCaptionVisibleInteractor, with its single
 * state dependency taken from the requesting scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.application.interactor.slideshow.SetSlideshowCaptionVisibleInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Returns a [SetSlideshowCaptionVisibleInteractor] built from the scope's dependencies. */
private object SetSlideshowCaptionVisibleInteractorDefinition : (Scope, ParametersHolder) -> SetSlideshowCaptionVisibleInteractor {

    /**
     * scope.get() is typed by the stateFlows parameter, and Koin throws when that type has no
     * binding; parameters is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SetSlideshowCaptionVisibleInteractor(

        stateFlows = scope.get()
    )
}
