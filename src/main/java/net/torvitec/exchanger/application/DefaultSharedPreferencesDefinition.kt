/*
 * Exposes the app's default SharedPreferences, taken from the Android context registered with
 * Koin, so other definitions can resolve it.
 */
package net.torvitec.exchanger.application

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultSharedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferences {

    /**
     * The deprecation warning on the PreferenceManager call is suppressed. androidContext()
     * requires a context to have been given when Koin started.
     */
    @Suppress("DEPRECATION")
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
}
