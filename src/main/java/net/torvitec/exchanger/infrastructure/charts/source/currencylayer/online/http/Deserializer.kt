package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.online.http

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

internal class Deserializer : ResponseDeserializable<Model> {

    private val gson = GsonBuilder().create()

    /**
     * Gson fills fields by JSON key name and ignores Kotlin null safety, so a key missing from the
     * response leaves that property null.
     */
    override fun deserialize(content: String): Model = gson.fromJson(content, Model::class.java)
}
