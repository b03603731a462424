package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import net.torvitec.exchanger.infrastructure.telemetry.CustomEventTelemetryService
import net.torvitec.exchanger.config.RemoteConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDialogDelegateDefinition : Function2<Scope, ParametersHolder, UpdateDialogDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDialogDelegate {
        // Resolving this first creates RemoteConfig, CustomEventTelemetryService and the two
        // timestamp interactors if they do not exist yet. If any of them is missing, this
        // fails.
        return UpdateDialogDelegate(
            remoteConfig = scope.get<RemoteConfig>(),
            eventTelemetryService = scope.get<CustomEventTelemetryService>(),
            loadUpdateDialogShownTimestampInteractor = scope.get(),
            saveUpdateDialogShownTimestampInteractor = scope.get())
    }
}
