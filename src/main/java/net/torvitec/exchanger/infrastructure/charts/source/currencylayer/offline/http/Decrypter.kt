/*
 * Turns a text key into a 16-byte AES key and decrypts a payload with AES in ECB mode under PKCS5
 * padding. Each call derives the key again and builds a new Cipher.
 */
package net.torvitec.exchanger.infrastructure.charts.source.currencylayer.offline.http

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object Decrypter {
    private const val AesAlgorithm = "AES"
    private const val AesTransformation = "AES/ECB/PKCS5Padding"
    private const val KeyLength = 16
    private const val Sha1 = "SHA-1"

    fun decrypt(payload: ByteArray, key: String): ByteArray {
        val secretKey = key.toSecretKey()
        val instance = Cipher.getInstance(AesTransformation)
        instance.init(Cipher.DECRYPT_MODE, secretKey)
        // The payload length must be a multiple of 16 bytes, and the padding is stripped here, so
        // a wrong key or cut data makes this throw instead of returning bytes.
        return instance.doFinal(payload)
    }

    /**
     * SHA-1 always yields 20 bytes, and keeping the first 16 gives a 128-bit AES key, so any key
     * string, whatever its length, maps to a valid key.
     */
    private fun String.toSecretKey(): SecretKeySpec {
        val bytes = toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance(Sha1)
        val bytesInKey = digest.digest(bytes)
        val key = bytesInKey.take(KeyLength).toByteArray()
        return SecretKeySpec(key, AesAlgorithm)
    }

}
