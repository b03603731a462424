/*
 * Parses a response body into Model with a default Gson instance; Fuel's ResponseDeserializable
 * passes the body text to deserialize.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasefx

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson(content, Model::class.java)
    }
}
