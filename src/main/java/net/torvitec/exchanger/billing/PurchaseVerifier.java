/*
 * Checks a Google Play purchase by verifying its signature over the original purchase JSON with
 * the configured Base64 public key, and reports failures to analytics. verifyPurchase decodes the
 * key and then calls verifySignature. A mismatch logs an invalid-signature event and any exception
 * logs an error event; both cases return false.
 */
package net.torvitec.exchanger.billing;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.text.Charsets;

import net.torvitec.exchanger.infrastructure.telemetry.CustomEventName;
import net.torvitec.exchanger.infrastructure.telemetry.EventAnalyticsService;

public final class PurchaseVerifier {
    public static final int $stable = 8;
    private final String googlePlayPublicKey;
    private final EventAnalyticsService eventAnalyticsService;

    public PurchaseVerifier(String googlePlayPublicKey, EventAnalyticsService eventAnalyticsService) {
        this.googlePlayPublicKey = googlePlayPublicKey;
        this.eventAnalyticsService = eventAnalyticsService;
    }

    private final PublicKey generatePublicKey(String encodedPublicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Flag 0 is Base64.DEFAULT. The decoded bytes must be an X.509 SubjectPublicKeyInfo
        // encoding of an RSA key, otherwise generatePublic throws InvalidKeySpecException.
        final byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        final PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        return publicKey;
    }

    private final boolean verifySignature(PublicKey publicKey, String signature, String signedData) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        final byte[] decodedSignature = Base64.decode(signature, 0);
        // SHA1withRSA checks a PKCS#1 v1.5 signature over a SHA-1 digest of the data.
        final Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(publicKey);
        // The exact JSON string is hashed as UTF-8; any change to it, even to whitespace, makes
        // verification fail.
        final byte[] bytes = signedData.getBytes(Charsets.UTF_8);
        verifier.update(bytes);
        return verifier.verify(decodedSignature);
    }

    public final boolean verifyPurchase(Purchase purchase) {
        try {
            // The key is decoded again on every call rather than kept between calls.
            final PublicKey publicKey = generatePublicKey(googlePlayPublicKey);
            final String signature = purchase.getSignature();
            final String signedData = purchase.getOriginalJson();
            final boolean success = verifySignature(publicKey, signature, signedData);
            if (!success) {
                eventAnalyticsService.logCustomEvent(CustomEventName.PurchaseVerifyInvalidSignature);
            }
            return success;
        } catch (Exception e) {
            eventAnalyticsService.logCustomEvent(CustomEventName.PurchaseVerifyError);
            return false;
        }
    }
}
