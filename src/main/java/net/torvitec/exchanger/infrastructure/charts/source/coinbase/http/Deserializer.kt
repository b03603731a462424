/*
 * Parses a response body into nested lists of doubles with Gson, one inner list per row returned
 * by the server.
 */
package net.torvitec.exchanger.infrastructure.charts.source.coinbase.http

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class Deserializer : ResponseDeserializer<List<List<Double>>> {

    private val gson = GsonBuilder().create()

    /**
     * Keeps the nested generic type at runtime, which Gson needs.
     */
    private val listType = object : TypeToken<List<List<Double>>>() {}.type

    override fun deserialize(content: String): List<List<Double>> = gson.fromJson(content, listType)
}
