/*
 * Turns a Fuel response body into a Ticker through one Gson instance, created with the
 * deserializer and reused on each call.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.gdax

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Ticker> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Ticker =
            gson.fromJson(content, Ticker::class.java)
}
