/*
 * Parses a JSON response body into a Model using Gson.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.http

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer
import com.google.gson.GsonBuilder

internal class Deserializer : ResponseDeserializer<Model> {

    private val gson = GsonBuilder().create()

    /**
     * Gson fills Model fields by matching JSON keys to their exact names.
     */
    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
