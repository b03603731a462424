/*
 * Turns a raw HTTP response body into an OfflineSeries by decrypting it with the key, inflating
 * the result and parsing the text as JSON with Gson.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.http

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries

class Deserializer(private val key: String) : ResponseDeserializable<OfflineSeries> {

    private val gson: Gson = GsonBuilder().create()

    override fun deserialize(bytes: ByteArray): OfflineSeries {
        val decrypted = Decrypter.decrypt(bytes, key)
        // Decompression must follow decryption, because the encrypted bytes wrap the compressed
        // data.
        val decompressed = Decompressor.decompress(decrypted)

        val json = String(decompressed)
        return gson.fromJson(json, OfflineSeries::class.java)
    }
}
