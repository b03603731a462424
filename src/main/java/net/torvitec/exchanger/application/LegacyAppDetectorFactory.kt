/*
 * Builds the legacy app detector from the Android context that Koin holds. androidContext() throws
 * if none was registered when Koin started.
 */
package net.torvitec.exchanger.application

import net.torvitec.exchanger.config.LegacyAppDetectorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val legacyAppDetectorFactory = { scope: Scope, _: ParametersHolder ->
    LegacyAppDetectorImpl(scope.androidContext())
}
