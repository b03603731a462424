/*
 * Turns a raw offline-series response body into an OfflineSeries in three ordered steps. It
 * decrypts with AES using the configured key, inflates the result, and parses the UTF-8 JSON with
 * Gson. The steps run in this order because the body was compressed before it was encrypted. A
 * failure in any step is passed to the caller as that step's checked exception.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.DataFormatException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.text.Charsets;

import net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.OfflineSeries;
import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer;

import org.jetbrains.annotations.NotNull;

final public class Deserializer implements ResponseDeserializer<OfflineSeries> {

    @NotNull
    private final String key;

    @NotNull
    private final Gson gson;

    public Deserializer(@NotNull String key) {
        this.key = key;
        // A default Gson maps JSON fields onto OfflineSeries by field name, with no custom
        // adapters.
        this.gson = new GsonBuilder().create();
    }

    @Override
    @NotNull
    public OfflineSeries deserialize(byte[] bytes) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            DataFormatException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Decryption must come first: inflating the still-encrypted bytes would fail with
        // DataFormatException.
        final byte[] decrypted = Decrypter.INSTANCE.decrypt(bytes, key);
        final byte[] decompresses = Decompressor.INSTANCE.decompress(decrypted);
        final String json = new String(decompresses, Charsets.UTF_8);
        return gson.fromJson(json, OfflineSeries.class);
    }
}
