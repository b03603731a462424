/*
 * Exposes one boolean preference as LiveData, reading it through PreferencesRepository. The value
 * is loaded once at construction, so getValue works before any observer attaches. After that it is
 * reloaded whenever SharedPreferences reports a change to the query's key.
 */
package net.torvitec.exchanger.livedata.preference

import android.content.SharedPreferences
import net.torvitec.exchanger.infrastructure.system.repository.BooleanQuery
import net.torvitec.exchanger.infrastructure.system.repository.PreferencesRepository

class BooleanLiveData(sharedPreferences: SharedPreferences,
                      private val preferencesRepository: PreferencesRepository,
                      private val query: BooleanQuery)
    : SharedPreferenceLiveData<Boolean>(sharedPreferences) {

    init {
        value = loadValue()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to any other key are ignored.
        if (query.key == key) {
            val value = loadValue()
            // Skipping equal values avoids notifying observers when the stored boolean did not
            // actually change.
            if (this.value != value) {
                this.value = value
            }
        }
    }

    override fun loadValue(): Boolean {
        return preferencesRepository.findBoolean(query)
    }
}
