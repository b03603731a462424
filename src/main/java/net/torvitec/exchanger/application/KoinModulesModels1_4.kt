package net.torvitec.exchanger.application

import android.content.SharedPreferences


import net.torvitec.exchanger.fragment.converter.ConverterFragmentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The preferences, repository, pair interactors and the "converterPairQuery" pair query are
 * resolved from the scope. The parameter holder is ignored, so nothing varies per request.
 */
internal object KoinModulesModels1_4 : Function2<Scope, ParametersHolder, ConverterFragmentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConverterFragmentViewModel(
        sharedPreferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get(),
        setConverterPairInteractor = p1.get(),
        loadConverterPairOrderInteractor = p1.get(),
        saveConverterPairOrderInteractor = p1.get(),
        converterPairQuery = p1.get(named("converterPairQuery"))
    )
}
