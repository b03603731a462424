/*
 * Parses a JSON array of tickers with Gson and wraps the list in Model for Fuel's responseObject.
 */
package net.torvitec.exchanger.infrastructure.rates.source.binance

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class Deserializer : ResponseDeserializable<Model> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        // The anonymous TypeToken keeps the List<Ticker> element type, so Gson builds Ticker
        // objects rather than generic maps.
        val type = object : TypeToken<List<Ticker>>() {}.type
        val tickers = gson.fromJson<List<Ticker>>(content, type)
        return Model(tickers = tickers!!)
    }
}
