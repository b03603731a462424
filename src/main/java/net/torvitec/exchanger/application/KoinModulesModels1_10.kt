package net.torvitec.exchanger.application

import android.content.SharedPreferences


import net.torvitec.exchanger.fragment.configurerate.ConfigureRateViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The parameter holder is unused. The preferences, repository, pair query and interactors all come
 * from the scope, so nothing can be supplied per call.
 */
internal object KoinModulesModels1_10 : Function2<Scope, ParametersHolder, ConfigureRateViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = ConfigureRateViewModel(
        sharedPreferences = p1.get<SharedPreferences>(),
        preferencesRepository = p1.get(),
        converterPairQuery = p1.get(named("converterPairQuery")),
        setConverterPairInteractor = p1.get(),
        loadCustomRateInteractor = p1.get(),
        saveCustomRateInteractor = p1.get(),
        loadCustomRateModeInteractor = p1.get(),
        saveCustomRateModeInteractor = p1.get(),
        getSnapshotInteractor = p1.get(),
        getGroupingEnabledInteractor = p1.get()
    )
}
