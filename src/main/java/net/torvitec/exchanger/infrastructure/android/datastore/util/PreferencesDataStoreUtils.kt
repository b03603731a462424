/*
 * Converts currency pairs, code lists and amounts to and from Gson JSON, storing each currency
 * code by its enum constant name, and reads enum-valued string preferences from DataStore. The
 * serializer and deserializer for each type use the same keys, so data written by one can be read
 * back by the other. Stored text that names no enum constant is either skipped, replaced by a
 * default or made to throw, depending on the helper.
 */
package net.torvitec.exchanger.infrastructure.android.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import net.torvitec.exchanger.domain.model.Amount
import net.torvitec.exchanger.domain.model.code.Code
import net.torvitec.exchanger.domain.model.code.CodePair

object PreferencesDataStoreUtils {

    /**
     * Writes a pair as an object with "base" and "quote" keys, which CodePairDeserializer reads
     * back.
     */
    val CodePairSerializer: JsonSerializer<CodePair> =
            JsonSerializer { src, _, _ ->
                JsonObject().apply {
                    addProperty("base", src.base.name)
                    addProperty("quote", src.quote.name)
                }
            }

    val CodePairDeserializer: JsonDeserializer<CodePair> =
            JsonDeserializer { json, _, _ ->
                val obj = json.asJsonObject
                val base = obj.getAsJsonPrimitive("base").asString
                val quote = obj.getAsJsonPrimitive("quote").asString
                // Code.valueOf throws on an unknown name, so one bad code fails the whole pair,
                // unlike the list deserializer below.
                CodePair(
                        base = Code.valueOf(base),
                        quote = Code.valueOf(quote)
                )
            }

    /**
     * The TypeToken keeps the generic List<Code> type that erasure would otherwise lose, so the
     * list adapters can be registered for it.
     */
    val CodeListType: Type = object : TypeToken<List<Code>>() {}.type

    val CodeListJsonSerializer: JsonSerializer<List<Code>> =
            JsonSerializer { src, _, _ ->
                JsonArray().apply {
                    src.forEach { add(it.name) }
                }
            }

    // Unknown codes are skipped rather than failing the whole list
    val CodeListJsonDeserializer: JsonDeserializer<List<Code>> =
            JsonDeserializer { json, _, _ ->
                json.asJsonArray.mapNotNull {
                    try {
                        Code.valueOf(it.asString)
                    } catch (_: IllegalArgumentException) {
                        null
                    }
                }
            }

    val AmountSerializer: JsonSerializer<Amount> =
            JsonSerializer { src, _, _ ->
                JsonObject().apply {
                    addProperty("code", src.code.name)
                    // toPlainString avoids exponent notation, so a quantity of 1E+3 is stored as
                    // "1000", and a string keeps every digit of the BigDecimal.
                    addProperty("quantity", src.quantity.toPlainString())
                }
            }

    val AmountDeserializer: JsonDeserializer<Amount> =
            JsonDeserializer { json, _, _ ->
                val obj = json.asJsonObject
                val code = obj.getAsJsonPrimitive("code").asString
                val quantity = obj.getAsJsonPrimitive("quantity").asString
                Amount(
                        code = Code.valueOf(code),
                        quantity = BigDecimal(quantity)
                )
            }

    inline fun <reified T : Enum<T>> DataStore<Preferences>.getEnumValue(
            key: Preferences.Key<String>,
            defaultValue: T
    ): Flow<T> =
            data.map { preferences ->
                val value = preferences[key]
                // A missing key and a stored name that matches no constant both yield defaultValue
                // on each DataStore emission.
                value?.safeValueOf(defaultValue) ?: defaultValue
            }

    inline fun <reified T : Enum<T>> String.safeValueOf(defaultValue: T): T =
            try {
                // The reified T lets enumValueOf find the enum class at the call site, and the
                // match is exact and case-sensitive.
                enumValueOf(this)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
}
