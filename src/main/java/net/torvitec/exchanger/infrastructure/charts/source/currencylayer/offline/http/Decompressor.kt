/*
 * Inflates a zlib-compressed byte array into a new array by draining an Inflater through a 1 KB
 * buffer until the stream reports it has finished, rejecting input that ends early.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.http

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

object Decompressor {
    private const val BufferSize = 1024

    fun decompress(payload: ByteArray): ByteArray {
        val inflater = Inflater()
        inflater.setInput(payload)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(BufferSize)
        // Output of 2500 bytes takes three passes of 1024, 1024 and 452 bytes, since each inflate
        // call fills at most one buffer.
        while (!inflater.finished()) {
            val count = inflater.inflate(buffer)
            // A zero count while more input or a dictionary is needed means the stream can never
            // finish, so throwing here stops an endless loop; empty payloads fail this way.
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw DataFormatException("Incomplete compressed data")
            }
            outputStream.write(buffer, 0, count)
        }

        outputStream.close()

        return outputStream.toByteArray()
    }

}
