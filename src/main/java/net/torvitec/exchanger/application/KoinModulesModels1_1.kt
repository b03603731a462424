package net.torvitec.exchanger.application

import android.content.SharedPreferences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.activity.viewmodel.ActivityViewModel
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The positional true is allowed only while each named argument before it stays in its
 * declared position. Reordering them breaks compilation.
 */
internal object KoinModulesModels1_1 : Lambda<ActivityViewModel>(2), Function2<Scope, ParametersHolder, ActivityViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ActivityViewModel(
        sharedPreferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get<PreferencesRepository>(),
        true,
        updateSnapshotInteractor = p1.get(),
        isRatesUpdateRequiredInteractor = p1.get()
    )
}
