/*
 * Parses a JSON response body with Gson into a Model tree, for the Fuel HTTP client.
 */
package net.torvitec.exchanger.rates.source.miscellaneous

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String) =
            gson.fromJson(content, Model::class.java)
}
