/*
 * Exposes a stored enum constant of type T as observable data. It is loaded at construction and
 * assigned again on each change reported for the query's key.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences

import net.torvitec.exchanger.application.repository.EnumQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository

class EnumLiveData<T : Enum<T>>(sharedPreferences: SharedPreferences,
                                private val preferencesRepository: PreferencesRepository,
                                private val query: EnumQuery<T>) : SharedPreferenceLiveData<T>(sharedPreferences) {
    init {
        value = loadValue()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (query.key == key) value = loadValue()
    }

    /**
     * The !! throws NullPointerException if the repository returns null, and this includes the
     * call made during construction.
     */
    override fun loadValue(): T = preferencesRepository.findEnum(query)!!
}
