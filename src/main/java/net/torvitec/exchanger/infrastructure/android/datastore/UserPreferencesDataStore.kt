/*
 * Stores two user values in a Preferences DataStore: the first-open time as epoch milliseconds and
 * the list of one-time purchases as one JSON string. A Gson instance with a custom serializer and
 * deserializer converts OneTimeProducts to and from the shape
 * {"products":[{"product_id","acquired_at"}]}. Reads map the DataStore flow to domain types, and
 * writes go through edit. If the purchases string is absent, or Gson throws while parsing it,
 * reads fall back to an empty list.
 */
package net.torvitec.exchanger.infrastructure.android.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.torvitec.exchanger.domain.model.billing.Product
import net.torvitec.exchanger.infrastructure.android.datastore.model.OneTimeProduct
import net.torvitec.exchanger.infrastructure.android.datastore.model.OneTimeProducts
import net.torvitec.exchanger.infrastructure.system.datastore.UserDataStore

class UserPreferencesDataStore(private val dataStore: DataStore<Preferences>) : UserDataStore {
    /**
     * Both adapters are registered under this Type, and toJson/fromJson are called with it so that
     * Gson uses them rather than reflection.
     */
    private val typeToken = object : TypeToken<OneTimeProducts>() {}.type

    private val oneTimeProductsKey = stringPreferencesKey("one_time_products")
    private val firstOpenTimestampKey = longPreferencesKey("first_open_timestamp")

    private val gson: Gson = GsonBuilder()
        // For writing
        .registerTypeAdapter(typeToken, object : JsonSerializer<OneTimeProducts> {
            override fun serialize(src: OneTimeProducts, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
                val items = src.products.map {
                    JsonObject().apply {
                        addProperty("product_id", it.productId)
                        // The time is stored as epoch milliseconds, so an Instant one second after
                        // the epoch becomes 1000 and anything below a millisecond is dropped.
                        add("acquired_at", JsonPrimitive(it.acquiredAt.toEpochMilli()))
                    }
                }

                val persistencePurchase = JsonArray()
                items.forEach { persistencePurchase.add(it) }

                return JsonObject().apply { add("products", persistencePurchase) }
            }
        })
        // For reading
        .registerTypeAdapter(typeToken, object : JsonDeserializer<OneTimeProducts> {
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OneTimeProducts {
                // An entry whose acquired_at cannot be read as a long (NumberFormatException, an
                // IllegalArgumentException) is skipped on its own. Other failures, such as a
                // missing key or a non-object entry, escape to safeDeserialize and empty the whole
                // list.
                val items = json.asJsonObject["products"].asJsonArray.mapNotNull {
                    val element = it.asJsonObject

                    try {
                        OneTimeProduct(
                            productId = element["product_id"].asString,
                            acquiredAt = Instant.ofEpochMilli(element["acquired_at"].asLong),
                        )
                    }
                    catch (e: IllegalArgumentException) {
                        null
                    }
                }

                return OneTimeProducts(items)
            }
        })
        .create()

    /**
     * Emits null until a timestamp has been saved, and emits again on every preferences change.
     */
    override fun getFirstOpenTimestamp(): Flow<Instant?> =
        dataStore.data.map { preferences ->
            preferences[firstOpenTimestampKey]?.let { Instant.ofEpochMilli(it) }
        }

    override fun getOneTimeProducts(): Flow<List<Product>> =
        dataStore.data.map { preferences ->
            val serialized = preferences[oneTimeProductsKey]
            val deserialized = safeDeserialize(serialized)

            // Each persisted entry becomes exactly one domain Product with the same id and time.
            deserialized.products.map { Product (productId = it.productId, acquiredAt = it.acquiredAt) }
        }

    /**
     * Overwrites any earlier value without checking whether one already exists.
     */
    override suspend fun saveFirstOpenTimestamp(firstOpenTimestamp: Instant) {
        dataStore.edit { settings ->
            settings[firstOpenTimestampKey] = firstOpenTimestamp.toEpochMilli()
        }
    }

    /**
     * Replaces the stored list with the given one in a single edit, so an empty list is written as
     * {"products":[]}.
     */
    override suspend fun saveOneTimeProducts(products: List<Product>) {
        dataStore.edit { settings ->
            val persisted = OneTimeProducts(products.map {
                OneTimeProduct(
                    productId = it.productId,
                    acquiredAt = it.acquiredAt
                )
            })

            settings[oneTimeProductsKey] = gson.toJson(persisted, typeToken)
        }
    }

    /**
     * A null value means nothing has been saved yet, and any exception from Gson is treated the
     * same way, returning EMPTY.
     */
    private fun safeDeserialize(serialized: String?): OneTimeProducts {
        if (serialized == null) {
            return OneTimeProducts.EMPTY
        }

        return try {
            gson.fromJson(serialized, typeToken)
        }
        catch (e: Exception) {
            OneTimeProducts.EMPTY
        }
    }
}
