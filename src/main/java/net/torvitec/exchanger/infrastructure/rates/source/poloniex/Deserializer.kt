/*
 * Parses a Fuel response body, a JSON array, into a list of MarketPrice; the TypeToken gives Gson
 * the element type that List::class alone cannot carry.
 */
package net.torvitec.exchanger.infrastructure.rates.source.poloniex

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class Deserializer : ResponseDeserializable<List<MarketPrice>> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): List<MarketPrice> {
        val listType = object : TypeToken<List<MarketPrice>>() {}.type
        return gson.fromJson(content, listType)
    }
}
