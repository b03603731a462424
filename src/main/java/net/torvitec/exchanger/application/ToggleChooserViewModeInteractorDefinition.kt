package net.torvitec.exchanger.application

import kotlin.jvm.functions.Function2

import net.torvitec.exchanger.application.interactor.chooser.LoadChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.chooser.SaveChooserViewModeInteractor
import net.torvitec.exchanger.application.interactor.chooser.ToggleChooserViewModeInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that wires the toggle to the interactors that load and save the chooser view
 * mode.
 */
internal object ToggleChooserViewModeInteractorDefinition : Function2<Scope, ParametersHolder, ToggleChooserViewModeInteractor> {
    override fun invoke(scope: Scope, it: ParametersHolder): ToggleChooserViewModeInteractor {
        // Both interactors come from the same scope, and Koin throws if either has no definition
        // there.
        val loadChooserViewModeInteractor = scope.get<LoadChooserViewModeInteractor>()
        val saveChooserViewModeInteractor = scope.get<SaveChooserViewModeInteractor>()
        return ToggleChooserViewModeInteractor(loadChooserViewModeInteractor, saveChooserViewModeInteractor)
    }
}
