/*
 * Inflates a zlib-compressed byte array fully into memory, the last step before the response
 * payload is read as JSON text.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.http

import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

object Decompressor {

    private const val BufferSize = 1024

    fun decompress(payload: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(payload)

        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(BufferSize)

        // Each pass fills at most 1024 bytes, and only the count actually produced is copied, so a
        // 2500-byte result takes three passes.
        while (!inflater.finished()) {
            val decompressedByteCount = inflater.inflate(buffer)
            outputStream.write(buffer, 0, decompressedByteCount)
        }

        outputStream.close()
        return outputStream.toByteArray()
    }
}
