/*
 * Computes a SHA-512 hash over the UTF-8 package name, then the app signature bytes, then each
 * string passed to update, in call order. Because update returns the builder, calls can be chained
 * before computeDigest. Strings are joined with no separator, so "ab","c" and "a","bc" give the
 * same hash.
 */
package com.norrarex.lib.app.session.digest;

import android.content.Context;

import okio.ByteString;

import com.norrarex.lib.app.payment.AppSignature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-512 digest seeded with the package name and the app signature.
 */
public final class DigestBuilder {

    private MessageDigest digest;

    public DigestBuilder(Context context) {
        String packageName = context.getPackageName();
        byte[] packageNameBytes = ByteString.encodeUtf8(packageName).toByteArray();
        ByteString appSignature = AppSignature.INSTANCE.getSignature();
        byte[] signatureBytes = appSignature.toByteArray();

        try {
            digest = MessageDigest.getInstance("SHA-512");
            digest.update(packageNameBytes);
            digest.update(signatureBytes);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("Device does not support SHA-512, Oh shit!", ex);
        }
    }

    public DigestBuilder update(String string) {
        try {
            // Each string is encoded as UTF-8, and a null string throws NullPointerException.
            digest.update(string.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException("Device does not support UTF-8, Oh shit!", ex);
        }
        return this;
    }

    public byte[] computeDigest() {
        // digest() completes the hash and resets the MessageDigest, which drops the package-name
        // and signature seed. Any later update and computeDigest therefore hash without the seed.
        return digest.digest();
    }
}
