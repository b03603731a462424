package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.interactor.chooser.GetChooserOrderInteractor
import net.torvitec.exchanger.application.interactor.chooser.GetChooserViewModeInteractor
import net.torvitec.exchanger.fragment.chooser.ChooserViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * All interactors come from the scope, so each must have an unqualified definition. If any is
 * missing, building this view model throws.
 */
internal object ChooserViewModelDefinition :
    Function2<Scope, ParametersHolder, ChooserViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChooserViewModel {
        val orderInteractor: GetChooserOrderInteractor = scope.get(null as Qualifier?, null)
        val viewModeInteractor: GetChooserViewModeInteractor = scope.get(null as Qualifier?, null)
        // The constructor takes the view-mode interactor first and the order interactor second,
        // the reverse of the order they are fetched in; the other interactors follow in its order.
        return ChooserViewModel(viewModeInteractor, orderInteractor,
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get())
    }
}
