package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.application.service.CustomEventTelemetryService
import net.torvitec.exchanger.config.RemoteConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDialogDelegateDefinition : Function2<Scope, ParametersHolder, UpdateDialogDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDialogDelegate {
        // Resolving this first creates RemoteConfig, PreferencesRepository and
        // CustomEventTelemetryService if they do not exist yet. If any of them is missing, this
        // fails.
        return UpdateDialogDelegate(
            remoteConfig = scope.get<RemoteConfig>(),
            preferencesRepository = scope.get<PreferencesRepository>(),
            customEventTelemetryService = scope.get<CustomEventTelemetryService>())
    }
}
