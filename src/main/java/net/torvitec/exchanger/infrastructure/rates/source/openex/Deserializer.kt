/*
 * Parses a Fuel response body into this package's Model by passing the JSON text to a default Gson
 * instance.
 */
package net.torvitec.exchanger.infrastructure.rates.source.openex

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson(content, Model::class.java)
    }
}
