/*
 * Assembles the update dialog delegate from remote config, event telemetry, and the load and save
 * interactors for the update dialog shown timestamp, all resolved from the scope.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.activity.dialog.UpdateDialogDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDialogDelegateDefinition : Function2<Scope, ParametersHolder, UpdateDialogDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDialogDelegate {
        return UpdateDialogDelegate(
            remoteConfig = scope.get(),
            eventTelemetryService = scope.get(),
            loadUpdateDialogShownTimestampInteractor = scope.get(),
            saveUpdateDialogShownTimestampInteractor = scope.get()
        )
    }
}
