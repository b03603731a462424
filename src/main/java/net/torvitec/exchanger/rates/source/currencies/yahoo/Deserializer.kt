/*
 * Turns a response body into a Model by having a plain Gson instance map the JSON onto the quote
 * data classes, for Fuel requests.
 */
package net.torvitec.exchanger.rates.source.currencies.yahoo

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson: Gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson(content, Model::class.java)
    }
}
