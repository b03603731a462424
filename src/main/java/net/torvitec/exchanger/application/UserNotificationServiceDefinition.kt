/*
 * Answers Koin requests for the UserNotificationService interface with a new
 * AndroidUserNotificationService, and because the scope and parameters are unused, nothing is
 * resolved.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.application.service.UserNotificationService
import net.torvitec.exchanger.infrastructure.android.service.AndroidUserNotificationService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserNotificationServiceDefinition : Function2<Scope, ParametersHolder, UserNotificationService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserNotificationService {
        return AndroidUserNotificationService()
    }
}
