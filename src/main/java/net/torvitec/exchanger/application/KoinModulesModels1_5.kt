package net.torvitec.exchanger.application

import android.content.SharedPreferences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel
import net.torvitec.exchanger.infrastructure.charts.repository.ChartRepository
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Five dependencies are resolved from the scope, including the chart repository and telemetry. The
 * parameter holder is unused, so per-call values cannot reach this view model.
 */
internal object KoinModulesModels1_5 : Lambda<ChartsFragmentViewModel>(2), Function2<Scope, ParametersHolder, ChartsFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ChartsFragmentViewModel(
        preferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get<PreferencesRepository>(),
        chartTelemetry = p1.get<ChartTelemetry>(),
        chartRepository = p1.get<ChartRepository>(),
        userNotificationService = p1.get<UserNotificationService>()
    )
}
