/*
 * Exposes a stored list of codes as observable data, read through the preferences repository. The
 * value is loaded once at construction and loaded again when a preference change reports the
 * query's key. Changes to any other key are ignored.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences

import net.torvitec.exchanger.application.repository.CodeListQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.code.Code

class CodeListLiveData(sharedPreferences: SharedPreferences,
                       private val preferencesRepository: PreferencesRepository,
                       private val preferenceKey: String,
                       private val fallbackValue: List<Code>) : SharedPreferenceLiveData<List<Code>>(sharedPreferences) {
    private val query by lazy { CodeListQuery(preferenceKey, fallbackValue) }

    init {
        value = loadValue()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Every match assigns the value, so observers are notified even when the list is
        // unchanged.
        if (query.key == key) {
            value = loadValue()
        }
    }

    override fun loadValue(): List<Code> = preferencesRepository.findCodeList(query)
}
