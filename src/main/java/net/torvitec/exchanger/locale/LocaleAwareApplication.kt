/*
 * Application base that applies the saved language to the process context at attach time and again
 * after each configuration change. It reads the setting through a PreferencesStorage built on the
 * default shared preferences.
 */
package net.torvitec.exchanger.locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.preference.PreferenceManager

import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.constant.Language
import net.torvitec.exchanger.infrastructure.PreferencesStorage

abstract class LocaleAwareApplication : Application() {

    override fun attachBaseContext(base: Context) {
        val token = applyLanguage(base)
        super.attachBaseContext(token)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only side effects count here: the new default locale, and below API N the resources
        // updated in place.
        applyLanguage(this)
    }

    private fun applyLanguage(context: Context): Context {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val preferencesStorage = PreferencesStorage(preferences)

        val language = preferencesStorage.findEnum<Language>(StorageQuery.language)

        return LocaleHelper.applyLanguage(context, language)
    }
}
