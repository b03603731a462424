/*
 * Decrypts AES/ECB/PKCS5-padded data with a key derived from a passphrase. The string is UTF-8
 * encoded and hashed with SHA-1, and the first 16 bytes of the 20-byte digest become a 128-bit AES
 * key. A new MessageDigest and Cipher are made on every call, so the shared INSTANCE keeps no
 * mutable state between calls.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.offline.http;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

final public class Decrypter {
    public static final Decrypter INSTANCE = new Decrypter();

    /**
     * Sixteen bytes is an AES-128 key; SHA-1 gives 20 bytes, so the last four are dropped.
     */
    private static final int Length = 16;
    private static final String Sha1 = "SHA-1";
    private static final String AesAlgorithm = "AES";
    private static final String AesTransformation = "AES/ECB/PKCS5Padding";

    private Decrypter(){}

    @NotNull
    private final SecretKeySpec toSecretKey(@NotNull String key) throws NoSuchAlgorithmException {
        final byte[] keyBytes = key.getBytes(Charsets.UTF_8);

        final MessageDigest digest = MessageDigest.getInstance(Sha1);
        final byte[] sha1 = digest.digest(keyBytes);

        // The AES key is the first 16 bytes of the SHA-1 digest
        final byte[] truncated = CollectionsKt.toByteArray(ArraysKt.take(sha1, Length));
        return new SecretKeySpec(truncated, AesAlgorithm);
    }

    @NotNull
    public final byte[] decrypt(@NotNull byte[] data, @NotNull String key) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final SecretKeySpec secretKey = toSecretKey(key);

        final Cipher cipher = Cipher.getInstance(AesTransformation);
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // doFinal removes the PKCS5 padding; a wrong key or altered data usually shows up as
        // BadPaddingException, and input whose length is not a multiple of 16 bytes as
        // IllegalBlockSizeException.
        return cipher.doFinal(data);
    }
}
