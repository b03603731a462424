/*
 * Creates an ExternalCommunicationManager with its no-argument constructor when Koin asks for one,
 * leaving the received scope and parameters unused.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.activity.ExternalCommunicationManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExternalCommunicationManagerDefinition : Function2<Scope, ParametersHolder, ExternalCommunicationManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExternalCommunicationManager {
        return ExternalCommunicationManager()
    }
}
