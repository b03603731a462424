/*
 * Turns a downloaded series body into an OfflineSeries in three steps: decrypt with the stored
 * key, inflate the plaintext, then parse the UTF-8 JSON with Gson.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.http

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.text.Charsets
import net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.OfflineSeries

class Deserializer(private val key: String) : ResponseDeserializer<OfflineSeries> {
    private val gson: Gson = GsonBuilder().create()

    override fun deserialize(bytes: ByteArray): OfflineSeries {
        val deciphered = Decrypter.decrypt(bytes, key)
        // Inflation has to follow decryption, because the Inflater reads the decrypted bytes and
        // not the raw response.
        val deflated = Decompressor.decompress(deciphered)
        val json = String(deflated, Charsets.UTF_8)
        return gson.fromJson(json, OfflineSeries::class.java)
    }

}
