/*
 * Parses a response body into Model with a default Gson instance, for use as a Fuel response
 * deserializer.
 */
package net.torvitec.exchanger.charts.source.yahoo.http

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

import net.torvitec.exchanger.charts.source.yahoo.http.deserializer.Model

internal class Deserializer : ResponseDeserializable<Model> {
    private val gson = GsonBuilder()
        .create()

    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
