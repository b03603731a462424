/*
 * Lets Fuel's responseObject return CommodityData by parsing the response body with Gson, matching
 * JSON fields by name.
 */
package net.torvitec.exchanger.infrastructure.rates.source.cnbc

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<CommodityData> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): CommodityData {
        return gson.fromJson(content, CommodityData::class.java)
    }
}
