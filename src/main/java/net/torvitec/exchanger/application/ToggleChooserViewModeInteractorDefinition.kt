package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchange.application.state.chooser.ChooserStateFlows
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that wires the toggle to the chooser state flows that hold the chooser view
 * mode.
 */
internal object ToggleChooserViewModeInteractorDefinition : Function2<Scope, ParametersHolder, ToggleChooserViewModeInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): ToggleChooserViewModeInteractor {
        // The state flows come from the same scope, and Koin throws if they have no definition
        // there.
        val chooserStateFlows = scope.get<ChooserStateFlows>()
        return ToggleChooserViewModeInteractor(chooserStateFlows)
    }
}
