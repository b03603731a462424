/*
 * Provides the ExternalCommunicationManager by direct construction, drawing nothing from the scope
 * and ignoring the parameters passed with the request.
 */
package net.torvitec.exchanger.modules

import net.torvitec.exchanger.activity.ExternalCommunicationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExternalCommunicationManagerDefinition: Function2<Scope, ParametersHolder, ExternalCommunicationManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExternalCommunicationManager {
        return ExternalCommunicationManager()
    }
}
