package net.torvitec.exchanger.application

import android.content.SharedPreferences
import kotlin.jvm.functions.Function2
import net.torvitec.exchanger.application.interactor.notification.NotifyUserInteractor
import net.torvitec.exchanger.application.repository.CodePairQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.charts.viewmodel.ChartsFragmentViewModel
import net.torvitec.exchanger.infrastructure.charts.repository.ChartRepository
import net.torvitec.exchanger.infrastructure.charts.telemetry.ChartTelemetry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Charts view model. It uses the same named pair query as the converter, under the qualifier
 * "converterPairQuery".
 */
object ChartsFragmentViewModelDefinition : Function2<Scope, ParametersHolder, ChartsFragmentViewModel> {
    /**
     * Without the named qualifier, Koin would look for an unqualified CodePairQuery binding
     * instead.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ChartsFragmentViewModel(
            scope.get<SharedPreferences>(),
            scope.get<PreferencesRepository>(),
            scope.get<net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository>(),
            scope.get<ChartTelemetry>(),
            scope.get<ChartRepository>(),
            scope.get<NotifyUserInteractor>(),
            scope.get<CodePairQuery>(named("converterPairQuery"))
    )
}
