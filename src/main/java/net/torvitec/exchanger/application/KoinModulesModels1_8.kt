/*
 * Provides a Koin definition that builds the slideshow view model without any injected
 * dependencies.
 */
package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.fragment.slideshow.viewmodel.SlideshowViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinModulesModels1_8 : Lambda<SlideshowViewModel>(2), Function2<Scope, ParametersHolder, SlideshowViewModel> {
    /**
     * Neither scope nor parameters are consulted, so every invocation returns a fresh, identically
     * constructed instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SlideshowViewModel()
}
