/*
 * Computes an HMAC-SHA1 of a message under a key, both taken as UTF-8 bytes, and returns the
 * 20-byte digest as Base64 text from ByteEncoder; for 20 bytes that is 28 characters ending in one
 * '='.
 */
package com.norrarex.lib.io.webservice.signature;

import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class SignatureUtils {
    public static final String hmacSHA1(String message, String key) {
        String ret = null;

        try {
            byte[] keyBytes = key.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKey);
            byte[] messageBytes = message.getBytes(Charsets.UTF_8);
            byte[] digest = mac.doFinal(messageBytes);
            ret = ByteEncoder.toBase64(digest);
        } catch (Exception e) {
            Log.e("SignatureUtils", "Failed to generate HMAC", e);
        }

        return ret;
    }
}
