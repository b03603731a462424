/*
 * Wires settings storage into Koin. It opens a SharedPreferences file whose name and mode come
 * from AppConfig.SettingsConfig, and exposes an AndroidPreferencesRepository over it as
 * PreferencesRepository. It also builds a ChangeAmountStorage whose five converter interactors are
 * resolved by type from the graph, none of them declared in this module.
 */
package net.torvitec.exchanger.application

import android.content.SharedPreferences

import net.torvitec.exchanger.infrastructure.repository.AndroidPreferencesRepository
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository
import net.torvitec.exchanger.fragment.changeamount.ChangeAmountStorage

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object SettingsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // androidContext() works only if Koin was started with an Android context.
        module.single<SharedPreferences> {
            androidContext()
                .getSharedPreferences(AppConfig.SettingsConfig.name, AppConfig.SettingsConfig.mode)
        }

        // Bound to the interface, so consumers such as LoadThemeTypeInteractorDefinition fetch
        // PreferencesRepository without depending on the Android implementation.
        module.single<PreferencesRepository> { AndroidPreferencesRepository(get()) }

        module.single {
            ChangeAmountStorage(
                getConverterPairInteractor = get(),
                setConverterPairInteractor = get(),
                loadConverterPairOrderInteractor = get(),
                saveConverterPairOrderInteractor = get(),
                setConverterAmountInteractor = get()
            )
        }
    }
}
