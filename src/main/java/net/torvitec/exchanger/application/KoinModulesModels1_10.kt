package net.torvitec.exchanger.application

import android.content.SharedPreferences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.configurerate.ConfigureRateViewModel
import net.torvitec.exchanger.settings.RateSettings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameter holder is unused. The preferences, rate settings and repository all come from the
 * scope, so nothing can be supplied per call.
 */
internal object KoinModulesModels1_10 : Lambda<ConfigureRateViewModel>(2), Function2<Scope, ParametersHolder, ConfigureRateViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConfigureRateViewModel(
        preferences = p1.get<SharedPreferences>(),
        rateSettings = p1.get<RateSettings>(),
        preferencesRepository = p1.get<PreferencesRepository>()
    )
}
