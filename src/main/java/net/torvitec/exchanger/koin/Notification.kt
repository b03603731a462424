/*
 * Defines a Koin module providing one shared NotificationService, built on first request and
 * reused afterwards.
 */
package net.torvitec.exchanger.koin

import net.torvitec.exchanger.application.service.NotificationService
import org.koin.core.module.Module
import org.koin.dsl.module

object Notification {
    val notification: Module = module {
        single { NotificationService() }
    }
}
