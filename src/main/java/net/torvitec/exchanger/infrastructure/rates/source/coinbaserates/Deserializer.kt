/*
 * Lets Fuel's responseObject return Model by parsing the response body with Gson, matching JSON
 * fields by name.
 */
package net.torvitec.exchanger.infrastructure.rates.source.coinbaserates

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson<Model>(content, Model::class.java)
    }
}
