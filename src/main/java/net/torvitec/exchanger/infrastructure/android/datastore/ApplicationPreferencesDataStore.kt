/*
 * Keeps the favourites list, rates amount, converter pair and amount, charts pair, banknotes code
 * and last update-check time in one Preferences DataStore, each with a Flow getter and a
 * suspending save. Most values are stored as JSON through a single Gson instance, using adapters
 * from PreferencesDataStoreUtils. The banknotes code is stored as its name, and the timestamp as
 * epoch milliseconds. Every getter maps the shared data flow, so it re-emits when any key changes.
 * A getter yields null both when its key is absent and when the stored text cannot be read back.
 */
package net.torvitec.exchanger.infrastructure.android.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.GsonBuilder

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair
import net.torvitec.exchanger.infrastructure.android.datastore.util.PreferencesDataStoreUtils
import net.torvitec.exchanger.infrastructure.system.datastore.ApplicationDataStore

class ApplicationPreferencesDataStore(
    private val dataStore: DataStore<Preferences>
) : ApplicationDataStore {

    private val favouritesCodesKey = stringPreferencesKey("favourites_codes")
    // The rates amount is stored under this key
    private val favouritesAmountKey = stringPreferencesKey("favourites_amount")

    override fun getFavouritesCodes(): Flow<List<Code>?> = dataStore.data.map { prefs ->
            prefs[favouritesCodesKey]?.let { json ->
                try {
                    // Uses CodeListType rather than a class literal so the list adapter registered
                    // on that type applies.
                    gson.fromJson<List<Code>>(json, PreferencesDataStoreUtils.CodeListType)
                } catch (e: Exception) {
                    // Malformed JSON becomes null instead of an exception, so one bad value does
                    // not terminate the collector's flow.
                    null
                }
            }
        }

    /**
     * Reads what saveRatesAmount wrote under the favourites_amount key, not a separate rates key.
     */
    override fun getRatesAmount(): Flow<Amount?> = dataStore.data.map { prefs ->
            prefs[favouritesAmountKey]?.let { json ->
                try {
                    gson.fromJson(json, Amount::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

    /**
     * The converter pair and amount use separate keys, so saving one leaves the other unchanged.
     */
    private val converterPairKey = stringPreferencesKey("converter_pair")
    private val converterAmountKey = stringPreferencesKey("converter_amount")

    override fun getConverterPair(): Flow<CodePair?> = dataStore.data.map { prefs ->
            prefs[converterPairKey]?.let { json ->
                try {
                    gson.fromJson(json, CodePair::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

    override fun getConverterAmount(): Flow<Amount?> = dataStore.data.map { prefs ->
            prefs[converterAmountKey]?.let { json ->
                try {
                    gson.fromJson(json, Amount::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

    /**
     * This key is separate from converterPairKey, so saving a charts pair never changes the
     * converter's pair.
     */
    private val chartsPairKey = stringPreferencesKey("charts_pair")

    override fun getChartsPair(): Flow<CodePair?> = dataStore.data.map { prefs ->
            prefs[chartsPairKey]?.let { json ->
                try {
                    gson.fromJson(json, CodePair::class.java)
                } catch (_: Exception) {
                    null
                }
            }
        }

    private val banknotesCodeKey = stringPreferencesKey("banknotes_code")

    override fun getBanknotesCode(): Flow<Code?> = dataStore.data.map { prefs ->
            prefs[banknotesCodeKey]?.let { codeStr ->
                try {
                    // valueOf needs the exact constant name written by saveBanknotesCode; a name
                    // no longer in Code throws and becomes null.
                    Code.valueOf(codeStr)
                } catch (_: Exception) {
                    null
                }
            }
        }

    /**
     * Each edit is an atomic read-modify-write of the whole preferences and returns once the
     * change is persisted; only this key is replaced.
     */
    override suspend fun saveBanknotesCode(code: Code) {
        dataStore.edit { prefs ->
            prefs[banknotesCodeKey] = code.name
        }
    }

    override suspend fun saveChartsPair(pair: CodePair) {
        dataStore.edit { prefs ->
            prefs[chartsPairKey] = gson.toJson(pair)
        }
    }

    override suspend fun saveConverterAmount(amount: Amount) {
        dataStore.edit { prefs ->
            prefs[converterAmountKey] = gson.toJson(amount)
        }
    }

    override suspend fun saveConverterPair(pair: CodePair) {
        dataStore.edit { prefs ->
            prefs[converterPairKey] = gson.toJson(pair)
        }
    }

    override suspend fun saveRatesAmount(amount: Amount) {
        dataStore.edit { prefs ->
            prefs[favouritesAmountKey] = gson.toJson(amount)
        }
    }

    override suspend fun saveFavouritesCodes(list: List<Code>) {
        dataStore.edit { prefs ->
            prefs[favouritesCodesKey] = gson.toJson(list)
        }
    }

    /**
     * The timestamp is stored as a Long rather than JSON, so it needs no Gson adapter.
     */
    private val lastUpdateCheckKey = longPreferencesKey("last_update_check_timestamp")

    override fun getLastUpdateCheckTimestamp(): Flow<Instant?> = dataStore.data.map { prefs ->
            prefs[lastUpdateCheckKey]?.let { timestamp ->
                Instant.ofEpochMilli(timestamp)
            }
        }

    /**
     * toEpochMilli drops sub-millisecond precision, so an Instant of 1.0000015 s is stored as 1000
     * and read back as exactly 1 s.
     */
    override suspend fun saveLastUpdateCheckTimestamp(timestamp: Instant) {
        dataStore.edit { prefs ->
            prefs[lastUpdateCheckKey] = timestamp.toEpochMilli()
        }
    }

    /**
     * gson is declared last but is set during construction, and the getters' map lambdas run only
     * when a flow is collected, so gson is ready whenever they use it.
     */
    private val gson = GsonBuilder().apply {
        // The serializer and deserializer are registered separately for each type, one handling
        // writing and the other reading.
        registerTypeAdapter(CodePair::class.java, PreferencesDataStoreUtils.CodePairSerializer)
        registerTypeAdapter(CodePair::class.java, PreferencesDataStoreUtils.CodePairDeserializer)
        registerTypeAdapter(PreferencesDataStoreUtils.CodeListType, PreferencesDataStoreUtils.CodeListJsonSerializer)
        registerTypeAdapter(PreferencesDataStoreUtils.CodeListType, PreferencesDataStoreUtils.CodeListJsonDeserializer)
        registerTypeAdapter(Amount::class.java, PreferencesDataStoreUtils.AmountSerializer)
        registerTypeAdapter(Amount::class.java, PreferencesDataStoreUtils.AmountDeserializer)
    }.create()
}
