package net.torvitec.exchanger.application

import android.content.SharedPreferences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.converter.ConverterFragmentViewModel
import net.torvitec.exchanger.fragment.converter.ConverterSettings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The preferences, repository and converter settings are resolved from the scope. The parameter
 * holder is ignored, so nothing varies per request.
 */
internal object KoinModulesModels1_4 : Lambda<ConverterFragmentViewModel>(2), Function2<Scope, ParametersHolder, ConverterFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConverterFragmentViewModel(
        preferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get<PreferencesRepository>(),
        converterSettings = p1.get<ConverterSettings>()
    )
}
