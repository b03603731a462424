/*
 * Maps the returnTicker response body to Model through Gson, which fills only the pair keys Model
 * names.
 */
package net.torvitec.exchanger.rates.source.cryptocurrencies.poloniex

import com.google.gson.GsonBuilder

import com.github.kittinunf.fuel.core.ResponseDeserializable

class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
