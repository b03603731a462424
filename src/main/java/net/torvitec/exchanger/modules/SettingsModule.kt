/*
 * Provides the default SharedPreferences and a PreferencesRepository built on them, both as Koin
 * singletons sharing one preferences instance.
 */
package net.torvitec.exchanger.modules

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import net.torvitec.exchanger.infrastructure.repository.AndroidPreferencesRepository
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val SettingsModule = module {

    single<SharedPreferences> {
        // Needs Koin started with an Android context.
        PreferenceManager.getDefaultSharedPreferences(androidContext())
    }

    single<PreferencesRepository> {
        // get() resolves the SharedPreferences single defined above.
        AndroidPreferencesRepository(get())
    }
}
