/*
 * Exposes a currency code pair preference as LiveData, loaded through PreferencesRepository at
 * construction and again on each change to the query's key.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.system.repository.CodePairQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class CodePairLiveData(sharedPreferences: SharedPreferences,
                       private val preferencesRepository: PreferencesRepository,
                       private val query: CodePairQuery)
    : SharedPreferenceLiveData<CodePair>(sharedPreferences) {

    init {
        value = loadValue()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (query.key == key) {
            // Assigns without comparing, so observers are notified on every change to this key
            // even when the loaded pair equals the current one.
            value = loadValue()
        }
    }

    override fun loadValue(): CodePair {
        return preferencesRepository.findCodePair(query)
    }
}
