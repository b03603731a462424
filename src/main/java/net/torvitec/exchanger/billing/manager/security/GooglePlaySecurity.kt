/*
 * Checks a Base64 signature over purchase data against an RSA public key supplied as Base64 X.509
 * bytes. verifyPurchase rejects empty inputs and decodes the key again on every call, then verify
 * runs the signature algorithm over the UTF-8 bytes of the data. A bad signature, an undecodable
 * signature, or a key or signature error returns false with a warning. A malformed key throws
 * IOException, and a missing algorithm throws RuntimeException.
 */
package net.torvitec.exchanger.billing.manager.security

import android.text.TextUtils
import android.util.Base64

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import net.torvitec.exchanger.infrastructure.system.service.LogService

class GooglePlaySecurity(private val logService: LogService,
                         private val publicKey: String) : Security {

    @Throws(IOException::class)
    override fun verifyPurchase(signedData: String, signature: String): Boolean {
        // TextUtils.isEmpty treats null and zero-length strings alike, so any blank input fails
        // before decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signature)) {
            logService.warn("Purchase verification failed: missing data.")
            return false
        }
        val key = generatePublicKey(publicKey)
        return verify(key, signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KeyFactoryAlgorithm)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // This is rethrown unchecked, so it escapes callers that only handle the declared
            // IOException.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val message = "Invalid key specification: $e"
            logService.warn(message)
            throw IOException(message)
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        try {
            // Malformed Base64 throws IllegalArgumentException here, and that is reported as a
            // failed verification rather than an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            logService.warn("Base64 decoding failed.")
            return false
        }

        try {
            val signatureAlgorithm = Signature.getInstance(SignatureAlgorithm)
            signatureAlgorithm.initVerify(publicKey)
            // Kotlin's toByteArray encodes as UTF-8, so signedData must be the exact string that
            // was signed.
            signatureAlgorithm.update(signedData.toByteArray())
            if (signatureAlgorithm.verify(signatureBytes).not()) {
                logService.warn("Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            logService.warn("Invalid key specification.")
        } catch (e: SignatureException) {
            logService.warn("Signature exception.")
        }

        // Reached only after InvalidKeyException or SignatureException, both of which are already
        // logged.
        return false
    }

    companion object {
        private const val SignatureAlgorithm = "SHA1withRSA"
        private const val KeyFactoryAlgorithm = "RSA"
    }
}
