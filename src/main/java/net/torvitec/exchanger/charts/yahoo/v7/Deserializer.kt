/*
 * Turns a response body string into the Model tree by handing it to one Gson instance built with
 * default settings.
 */
package net.torvitec.exchanger.charts.yahoo.v7

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model {
        return gson.fromJson(content, Model::class.java)
    }
}
