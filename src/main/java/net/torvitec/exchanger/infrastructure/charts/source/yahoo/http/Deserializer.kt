/*
 * Turns a chart response body into a Model tree, letting Gson match JSON keys to property names.
 */
package net.torvitec.exchanger.infrastructure.charts.source.yahoo.http

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.torvitec.exchanger.infrastructure.charts.source.yahoo.http.deserializer.Model

class Deserializer : ResponseDeserializer<Model> {

    private val gson: Gson = GsonBuilder().create()

    /**
     * Malformed JSON makes Gson throw rather than return a partial Model.
     */
    override fun deserialize(content: String): Model =
        gson.fromJson(content, Model::class.java)
}
