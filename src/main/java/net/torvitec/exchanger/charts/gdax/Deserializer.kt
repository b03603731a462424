/*
 * Fuel deserializer that has Gson read a JSON array of numeric arrays into nested Double lists,
 * the candle-row shape GdaxChartSource consumes.
 */
package net.torvitec.exchanger.charts.gdax

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class Deserializer : ResponseDeserializable<List<List<Double>>> {
    private val gson = GsonBuilder().create()
    private val listType = object : TypeToken<List<List<Double>>>() {}.type

    override fun deserialize(content: String): List<List<Double>>
            = gson.fromJson(content, listType)
}
