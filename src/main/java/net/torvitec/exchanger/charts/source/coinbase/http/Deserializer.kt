/*
 * Parses a JSON response body into nested lists of numbers with Gson, using a reflected type token
 * so the generic List<List<Double>> shape is kept at runtime.
 */
package net.torvitec.exchanger.charts.source.coinbase.http

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Deserializer : ResponseDeserializable<List<List<Double>>> {

    private val gson: Gson = GsonBuilder().create()
    private val listType: Type = object : TypeToken<List<List<Double>>>() {}.getType()

    override fun deserialize(content: String): List<List<Double>> {
        return gson.fromJson(content, listType)
    }
}
