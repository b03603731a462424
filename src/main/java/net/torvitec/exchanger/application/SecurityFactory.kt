/*
 * Supplies GooglePlaySecurity with its own logger and the Play Store public key reassembled from
 * config. The scope is not used.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.billing.manager.security.GooglePlaySecurity
import net.torvitec.exchanger.config.AppConfig
import net.torvitec.exchanger.infrastructure.android.service.AndroidLogService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val securityFactory = { _: Scope, _: ParametersHolder ->
    GooglePlaySecurity(
        logService = AndroidLogService.of(GooglePlaySecurity::class),
        // The public key is stored as reversed chunks
        publicKey = AppConfig.playStorePublicKey.joinToString("").reversed().toString()
    )
}
