/*
 * Inflates zlib-wrapped deflate data into a byte array, writing output in 1024-byte chunks until
 * the inflater reports the end of the stream.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.jetbrains.annotations.NotNull;

final public class Decompressor {
    public static final Decompressor INSTANCE = new Decompressor();

    private static final int BufferSize = 1024;

    private Decompressor(){}

    @NotNull
    public final byte[] decompress(@NotNull byte[] data) throws IOException, DataFormatException {
        final Inflater inflater = new Inflater();
        inflater.setInput(data);

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[BufferSize];
        while (!inflater.finished()) {
            final int count = inflater.inflate(buffer);
            // A call that yields zero bytes while the inflater still wants more input or a
            // dictionary means the data ended early, and without this check the loop would spin
            // forever on truncated input.
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new DataFormatException("Incomplete deflate data");
            }
            outputStream.write(buffer, 0, count);
        }

        outputStream.close();
        return outputStream.toByteArray();
    }
}
