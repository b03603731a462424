package net.torvitec.exchanger.application

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.LoadCustomRateInteractor
import net.torvitec.exchanger.application.interactor.LoadCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateInteractor
import net.torvitec.exchanger.application.interactor.SaveCustomRateModeInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.application.interactor.settings.GetGroupingEnabledInteractor
import net.torvitec.exchanger.application.interactor.snapshot.GetSnapshotInteractor
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.configurerate.ConfigureRateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Wires the custom-rate screen. It loads and saves the custom rate and its mode, and can change
 * the converter pair.
 */
object ConfigureRateViewModelDefinition : Function2<Scope, ParametersHolder, ConfigureRateViewModel> {
    /**
     * Arguments are positional. Load and save are interleaved per concern, rate then mode, and a
     * reorder would pass one interactor where another of a different type is expected. The query
     * uses the same "converterPairQuery" name as the converter and charts definitions.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ConfigureRateViewModel(
            scope.get<SharedPreferences>(),
            scope.get<PreferencesRepository>(),
            scope.get<CodePairQuery>(named("converterPairQuery")),
            scope.get<SetConverterPairInteractor>(),
            scope.get<LoadCustomRateInteractor>(),
            scope.get<SaveCustomRateInteractor>(),
            scope.get<LoadCustomRateModeInteractor>(),
            scope.get<SaveCustomRateModeInteractor>(),
            scope.get<GetSnapshotInteractor>(),
            scope.get<GetGroupingEnabledInteractor>())
}
