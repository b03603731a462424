/*
 * Activity base that shows the language saved in preferences: attachBaseContext wraps the base
 * context with its locale, and onResume recreates the activity when that locale no longer equals
 * the process default.
 */
package net.torvitec.exchanger.locale

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

import org.koin.android.ext.android.inject

import net.torvitec.exchanger.abstraction.Storage
import net.torvitec.exchanger.abstraction.StorageQuery
import net.torvitec.exchanger.constant.Language

abstract class LocaleAwareAppCompatActivity : AppCompatActivity() {

    private val preferencesStorage by inject<Storage>()

    override fun attachBaseContext(newBase: Context) {
        val language = preferencesStorage.findEnum<Language>(StorageQuery.language)
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase, language))
    }

    override fun onResume() {
        super.onResume()

        val language = preferencesStorage.findEnum<Language>(StorageQuery.language)
        // Recreation reruns attachBaseContext, which sets the default locale, so the check then
        // matches.
        if (LocaleHelper.findLocaleFor(language) != Locale.getDefault()) {
            recreate()
        }
    }
}
