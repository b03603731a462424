/*
 * Maps a ticker response body to Ticker through Gson; JSON fields other than bid and ask are
 * ignored.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.coinbasepro

import com.google.gson.GsonBuilder

import com.github.kittinunf.fuel.core.ResponseDeserializable

class Deserializer : ResponseDeserializable<Ticker> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Ticker = gson.fromJson(content, Ticker::class.java)
}
