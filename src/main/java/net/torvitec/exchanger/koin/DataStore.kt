/*
 * Registers four Preferences DataStore singletons in Koin, each backed by its own file under the
 * app's files directory and told apart by a string qualifier, plus one typed store per file that
 * resolves its DataStore by that qualifier. Callers ask for ApplicationDataStore, RatesDataStore,
 * SettingsDataStore or UserDataStore by interface, and the rates store also draws on
 * FallbackSnapshotService. Koin builds each single on first request, so files are opened lazily
 * and declaration order does not matter.
 */
package net.torvitec.exchanger.koin

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import net.torvitec.exchanger.infrastructure.android.datastore.ApplicationPreferencesDataStore
import net.torvitec.exchanger.infrastructure.android.datastore.RatesPreferencesDataStore
import net.torvitec.exchanger.infrastructure.android.datastore.SettingsPreferencesDataStore
import net.torvitec.exchanger.infrastructure.android.datastore.UserPreferencesDataStore
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService
import net.torvitec.exchanger.infrastructure.rates.datastore.FallbackAwareRatesDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.SettingsDataStore
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object DataStore {

    val dataStores: Module = module {
        registerDataStores(this)
    }

    private fun registerDataStores(module: Module) = with(module) {
        // Preferences DataStore allows only one active instance per file in a process, so each
        // file is declared as a single; a second instance for the same file makes DataStore throw
        // at runtime.
        single<androidx.datastore.core.DataStore<Preferences>>(named("applicationPreferencesDataStore")) {
            PreferenceDataStoreFactory.create(
                produceFile = {
                    androidContext().filesDir.resolve("application.preferences_pb")
                }
            )
        }
        single<ApplicationDataStore> {
            // The qualifier string must match its declaration exactly, and Koin reports a mismatch
            // only when this store is first resolved.
            ApplicationPreferencesDataStore(get(named("applicationPreferencesDataStore")))
        }

        single<androidx.datastore.core.DataStore<Preferences>>(named("ratesPreferencesDataStore")) {
            PreferenceDataStoreFactory.create(
                produceFile = {
                    androidContext().filesDir.resolve("rates.preferences_pb")
                }
            )
        }
        single<RatesDataStore> {
            // The preferences-backed store is built inline and not registered, so every
            // RatesDataStore consumer gets the fallback-aware wrapper; FallbackSnapshotService
            // must be resolvable from the loaded modules or this creation fails.
            FallbackAwareRatesDataStore(
                RatesPreferencesDataStore(get(named("ratesPreferencesDataStore"))),
                get<FallbackSnapshotService>()
            )
        }

        single<androidx.datastore.core.DataStore<Preferences>>(named("settingsPreferencesDataStore")) {
            PreferenceDataStoreFactory.create(
                produceFile = {
                    androidContext().filesDir.resolve("settings.preferences_pb")
                }
            )
        }
        single<SettingsDataStore> {
            SettingsPreferencesDataStore(get(named("settingsPreferencesDataStore")))
        }

        single<androidx.datastore.core.DataStore<Preferences>>(named("userPreferencesDataStore")) {
            PreferenceDataStoreFactory.create(
                produceFile = {
                    androidContext().filesDir.resolve("user.preferences_pb")
                }
            )
        }
        single<UserDataStore> {
            UserPreferencesDataStore(get(named("userPreferencesDataStore")))
        }
    }
}
