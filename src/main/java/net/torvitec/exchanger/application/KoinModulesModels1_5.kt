package net.torvitec.exchanger.application

import android.content.SharedPreferences

import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Seven dependencies are resolved from the scope, including the chart repository and telemetry. The
 * parameter holder is unused, so per-call values cannot reach this view model.
 */
internal object KoinModulesModels1_5 : Function2<Scope, ParametersHolder, ChartsFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ChartsFragmentViewModel(
        sharedPreferences = p1.get<SharedPreferences>(),
        preferencesStorage = p1.get(),
        pairRepository = p1.get(),
        chartTelemetry = p1.get(),
        chartRepository = p1.get(),
        notifyUserInteractor = p1.get(),
        converterPairQuery = p1.get(named("converterPairQuery"))
    )
}
