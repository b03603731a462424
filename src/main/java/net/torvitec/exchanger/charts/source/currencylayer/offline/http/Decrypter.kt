/*
 * Decrypts a payload with AES in ECB mode and PKCS5 padding, using a key derived from a string
 * rather than one supplied as raw bytes.
 */
package net.torvitec.exchanger.charts.source.currencylayer.offline.http

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Decrypter {

    private const val Length = 16
    private const val AesAlgorithm = "AES"
    private const val AesTransformation = "$AesAlgorithm/ECB/PKCS5Padding"

    private const val Sha1 = "SHA-1"

    fun decrypt(payload: ByteArray, key: String): ByteArray {
        val secretKey = toSecretKey(key)

        val cipher = Cipher.getInstance(AesTransformation)
        cipher.init(Cipher.DECRYPT_MODE, secretKey)

        return cipher.doFinal(payload)
    }

    private fun toSecretKey(key: String): SecretKeySpec {
        val bytes = key.toByteArray()
        val digestBytes = MessageDigest.getInstance(Sha1).digest(bytes)
        // SHA-1 gives 20 bytes, and keeping the first 16 yields a 128-bit AES key, so a string of
        // any length maps to a valid key.
        val keyBytes = digestBytes.take(Length).toByteArray()
        return SecretKeySpec(keyBytes, AesAlgorithm)
    }
}
