/*
 * Builds the activity's view model from the Koin scope, passing SharedPreferences, the
 * infrastructure PreferencesRepository, a fixed true value and two more dependencies whose types
 * Kotlin infers from the constructor's parameters.
 */
package net.torvitec.exchanger.application

import android.content.SharedPreferences
import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityViewModelDefinition : Function2<Scope, ParametersHolder, ActivityViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ActivityViewModel(
            scope.get<SharedPreferences>(),
            scope.get<PreferencesRepository>(),
            true,
            scope.get(),
            scope.get())
}
