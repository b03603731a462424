/*
 * Turns a raw HTTP response body into the chart Model by mapping the JSON with a default Gson
 * instance.
 */
package net.torvitec.exchanger.charts.source.currencylayer.online.http

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
