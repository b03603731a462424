package net.torvitec.exchanger.application

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.converter.LoadConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SaveConverterPairOrderInteractor
import net.torvitec.exchanger.application.interactor.converter.SetConverterPairInteractor
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.converter.ConverterFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves each converter dependency by type, except the pair query, which needs a qualifier.
 */
object ConverterFragmentViewModelDefinition : Function2<Scope, ParametersHolder, ConverterFragmentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConverterFragmentViewModel {
        val preferences = scope.get<SharedPreferences>()
        val repository = scope.get<PreferencesRepository>()
        val loadPairOrder = scope.get<LoadConverterPairOrderInteractor>()
        val savePairOrder = scope.get<SaveConverterPairOrderInteractor>()
        val setConverterPair = scope.get<SetConverterPairInteractor>()
        // The qualifier must match the name the query was registered under. Charts and
        // ConfigureRate look up the same name, so a rename has to change all three.
        val query = scope.get<CodePairQuery>(named("converterPairQuery"))
        // Positional order differs from resolution order: setConverterPair comes before the load
        // and save interactors.
        return ConverterFragmentViewModel(
                preferences,
                repository,
                setConverterPair,
                loadPairOrder,
                savePairOrder,
                query)
    }
}
