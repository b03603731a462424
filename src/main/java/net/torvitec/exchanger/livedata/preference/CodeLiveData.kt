/*
 * Exposes one stored code as observable data. It is loaded at construction and loaded again when
 * the query's key changes.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences

import net.torvitec.exchanger.application.repository.CodeQuery
import net.torvitec.exchanger.application.repository.PreferencesRepository
import net.torvitec.exchanger.domain.code.Code

class CodeLiveData(sharedPreferences: SharedPreferences,
                   private val preferencesRepository: PreferencesRepository,
                   private val query: CodeQuery) : SharedPreferenceLiveData<Code>(sharedPreferences) {
    init {
        value = loadValue()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (query.key == key) {
            val value = loadValue()
            // Assigns only when the reloaded code differs by equals, so observers are not notified
            // for an unchanged value.
            if (this.value != value) this.value = value
        }
    }

    /**
     * Falls back to the query's default when the repository returns null.
     */
    override fun loadValue(): Code = preferencesRepository.findCode(query) ?: query.default
}
