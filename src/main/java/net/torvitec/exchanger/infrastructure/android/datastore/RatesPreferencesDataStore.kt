/*
 * Stores one prices snapshot as a single JSON string in a Preferences DataStore and exposes it as
 * flows. A Gson instance with custom adapters handles the encoding. Each DataStore emission is
 * decoded again, and the rates flow is built on top of the prices flow. A save replaces whatever
 * string was stored before.
 */
package net.torvitec.exchanger.infrastructure.android.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.math.BigDecimal
import java.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.rate.DefaultRatesSnapshot
import net.torvitec.exchanger.domain.model.rate.PricesSnapshot
import net.torvitec.exchanger.domain.model.rate.RatesSnapshot
import net.torvitec.exchanger.infrastructure.system.datastore.RatesDataStore

class RatesPreferencesDataStore(private val dataStore: DataStore<Preferences>) : RatesDataStore {

    /**
     * Gson is configured so that an Instant is written as epoch milliseconds and a BigDecimal as a
     * JSON string from toPlainString, so 1E+3 is stored as "1000" without an exponent and is read
     * back exactly by the BigDecimal string constructor.
     */
    private val gson =
        GsonBuilder()
            .registerTypeAdapter(
                Instant::class.java,
                object : TypeAdapter<Instant>() {
                    override fun write(out: JsonWriter, value: Instant?) {
                        if (value == null) {
                            out.nullValue()
                        } else {
                            // toEpochMilli truncates, so an Instant carrying 1.5 ms of nanoseconds
                            // comes back with 1 ms after a round trip.
                            out.value(value.toEpochMilli())
                        }
                    }

                    override fun read(reader: JsonReader): Instant? {
                        return if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull()
                            null
                        } else {
                            Instant.ofEpochMilli(reader.nextLong())
                        }
                    }
                },
            )
            .registerTypeAdapter(
                BigDecimal::class.java,
                JsonSerializer<BigDecimal> { src, _, _ -> JsonPrimitive(src.toPlainString()) },
            )
            .registerTypeAdapter(
                BigDecimal::class.java,
                JsonDeserializer<BigDecimal> { json, _, _ -> BigDecimal(json.asString) },
            )
            .registerTypeAdapter(
                object : TypeToken<List<Code>>() {}.type,
                JsonDeserializer<List<Code>> { json, _, _ ->
                    // Unknown codes are skipped
                    json.asJsonArray.mapNotNull { element ->
                        try {
                            // valueOf throws IllegalArgumentException for any name that is not an
                            // enum constant, so a list mixing valid and unknown names keeps only
                            // the valid ones.
                            Code.valueOf(element.asString)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                },
            )
            .create()

    private val pricesSnapshotKey = stringPreferencesKey("prices_snapshot")

    override fun getPricesSnapshot(): Flow<PricesSnapshot?> =
        dataStore.data.map { preferences ->
            withContext(Dispatchers.IO) {
                // With nothing saved yet under this key, the flow emits null instead of failing.
                val serializedSnapshot = preferences[pricesSnapshotKey] ?: return@withContext null
                try {
                    gson.fromJson<PricesSnapshot>(
                        serializedSnapshot,
                        object : TypeToken<PricesSnapshot>() {}.type,
                    )
                } catch (e: Exception) {
                    // Any decode failure, such as malformed or incompatible JSON, is reported the
                    // same way as a missing snapshot.
                    null
                }
            }
        }

    /**
     * A null prices snapshot stays null, and each non-null one is converted again on every
     * emission.
     */
    override fun getRatesSnapshot(): Flow<RatesSnapshot?> =
        getPricesSnapshot().map { pricesSnapshot ->
            withContext(Dispatchers.IO) { pricesSnapshot?.let(DefaultRatesSnapshot::fromPrices) }
        }

    override suspend fun savePricesSnapshot(snapshot: PricesSnapshot) {
        // edit applies the change as one atomic write and overwrites the previous snapshot string.
        dataStore.edit { preferences ->
            preferences[pricesSnapshotKey] = gson.toJson(snapshot)
        }
    }

}
