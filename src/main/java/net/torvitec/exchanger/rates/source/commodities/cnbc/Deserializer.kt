/*
 * Turns a response body into CommodityData with a default Gson instance; the base class's Fuel
 * request calls it.
 */
package net.torvitec.exchanger.rates.source.commodities.cnbc

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

class Deserializer : ResponseDeserializable<CommodityData> {
    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): CommodityData = gson.fromJson(content, CommodityData::class.java)
}
