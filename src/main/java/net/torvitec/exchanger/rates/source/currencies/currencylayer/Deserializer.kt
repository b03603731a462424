/*
 * Parses a whole response body into a Model with one reusable Gson instance, as a fuel response
 * deserializer.
 */
package net.torvitec.exchanger.rates.source.currencies.currencylayer

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
