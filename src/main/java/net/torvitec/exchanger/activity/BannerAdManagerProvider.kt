/*
 * Resolves a BannerAdManager from the Koin scope of the given component each time the function is
 * invoked, passing the optional qualifier and the lazily built parameters straight through.
 */
package net.torvitec.exchanger.activity

import android.content.ComponentCallbacks
import net.torvitec.exchanger.activity.ads.BannerAdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BannerAdManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BannerAdManager {
    override fun invoke(): BannerAdManager {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
