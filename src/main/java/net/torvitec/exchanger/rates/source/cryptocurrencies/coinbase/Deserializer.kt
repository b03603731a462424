/*
 * Parses the spot price body into Model through Gson, serving as the HTTP library's response
 * deserializer.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbase

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)

}
