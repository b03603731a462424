/*
 * Provides the slideshow view model without dependencies; scope and parameters are ignored, and
 * each call returns a new instance.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.fragment.slideshow.viewmodel.SlideshowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SlideshowViewModelDefinition : Function2<Scope, ParametersHolder, SlideshowViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SlideshowViewModel()
}
