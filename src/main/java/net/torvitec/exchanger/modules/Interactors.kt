/*
 * Collects the settings interactor definitions into one Koin module; each entry hands construction
 * to a definition object, so dependencies are wired there rather than here.
 */
package net.torvitec.exchanger.modules

import org.koin.dsl.module

object Interactors {

    /**
     * Each single is built on its first lookup and then reused; 16 interactor types are
     * registered.
     */
    val settingsInteractors = module {
        // `this` is the Koin Scope receiver and `it` the ParametersHolder, both forwarded to the
        // definition's invoke.
        single { LoadLanguageInteractorDefinition(this, it) }
        single { LoadThemeTypeInteractorDefinition(this, it) }
        single { ToggleChooserOrderInteractorDefinition(this, it) }
        single { GetChooserViewModeInteractorDefinition(this, it) }
        single { ToggleChooserViewModeInteractorDefinition(this, it) }
        single { IsAutomaticSyncEnabledInteractorDefinition(this, it) }
        single { SaveStoredSnapshotInteractorDefinition(this, it) }
        single { IsGooglePlayRatedInteractorDefinition(this, it) }
        single { IsWelcomeDialogShownInteractorDefinition(this, it) }
        single { SaveGooglePlayRatedInteractorDefinition(this, it) }
        single { SaveWelcomeDialogShownInteractorDefinition(this, it) }
        single { GetConverterPairInteractorDefinition(this, it) }
        single { LoadInvertModeInteractorDefinition(this, it) }
        single { SaveInvertModeInteractorDefinition(this, it) }
        single { GetNotificationEventInteractorDefinition(this, it) }
        single { NotifyUserInteractorDefinition(this, it) }
    }
}
