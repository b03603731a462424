/*
 * Gives response parsers two entry points that chain by default: the byte form decodes to text and
 * calls the String form, which returns null. An implementation overrides one form. A body that
 * can't become T may therefore come back as null, and callers must handle that.
 */
package net.torvitec.exchanger.infrastructure.http;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.DataFormatException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns a response body into T. HttpClient hands over the raw bytes; text formats override only
 * the String form, binary or encrypted formats override the byte form.
 */
public interface ResponseDeserializer<T> {

    /**
     * Decodes the bytes as UTF-8 and passes the text to {@link #deserialize(String)}. The checked
     * exceptions are those a decrypting and inflating override may throw.
     */
    @Nullable
    default T deserialize(@NotNull byte[] bytes) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            DataFormatException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // new String with a charset replaces malformed UTF-8 sequences instead of throwing, so
        // undecodable bytes reach the String form as replacement characters.
        return deserialize(new String(bytes, StandardCharsets.UTF_8));
    }

    /**
     * Returns null unless overridden, so a deserializer that reads bytes only need not implement it.
     */
    @Nullable
    default T deserialize(@NotNull String content) {
        return null;
    }
}
