/*
 * Turns a response body string into a Model with a default Gson instance, so Fuel can hand back
 * parsed responses.
 */
package net.torvitec.exchanger.infrastructure.rates.source.yahoo

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson(content, Model::class.java)
    }
}
