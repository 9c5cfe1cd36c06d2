/*
 * Computes the numeric password for an OtpToken. The token's date becomes a count of 30-second
 * steps since OtpDefaults' epoch. That count is signed with HMAC-SHA512 under the config's secret.
 * Four bytes picked from the hash are then reduced to the entity type's digit count and
 * zero-padded.
 */
package com.norrarex.norrarex.utils.totp;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Totp {
    public static String generate(OtpToken token) {
        long timeSteps = timeSteps(token);
        // The step count is written as 8 big-endian bytes, which is ByteBuffer's default order.
        byte[] message = ByteBuffer.allocate(8).putLong(timeSteps).array();
        byte[] hash = hmacSha512(token.getConfig().getSecret(), message);
        // The low nibble of the last byte selects a 4-byte window of the hash.
        int offset = hash[hash.length - 1] & 0xF;
        // Masking the first byte with 0x7F clears the sign bit, so the value is never negative.
        // The offset is at most 15, so the indexes stay inside the 64-byte hash.
        int password = (hash[offset] & 0x7F) << 24
                | (hash[offset + 1] & 0xFF) << 16
                | (hash[offset + 2] & 0xFF) << 8
                | (hash[offset + 3] & 0xFF);
        // With 8 digits this is modulo 100,000,000, and padding turns 12345 into 00012345.
        password %= (int) Math.pow(10, token.getConfig().getEntityType().getDigits());
        String passwordString = padDigits(password, token.getConfig().getEntityType().getDigits());
        return passwordString;
    }

    private static byte[] hmacSha512(byte[] keyBytes, byte[] text) {
        try {
            Mac hmacSha512 = Mac.getInstance("HmacSHA512");
            Key hmacKey = new SecretKeySpec(keyBytes, "RAW");
            hmacSha512.init(hmacKey);
            return hmacSha512.doFinal(text);
        } catch (GeneralSecurityException gse) {
            // An unavailable algorithm or a rejected key surfaces as the unchecked
            // UndeclaredThrowableException, so callers handle no checked exception.
            throw new UndeclaredThrowableException(gse);
        }
    }

    private static long timeSteps(OtpToken token) {
        // Both divisions truncate: a date 89,999 ms after the epoch gives 89 s and 2 steps.
        return ((token.getDate().getTime() - OtpDefaults.Companion.getEpoch().getTime()) / 1000) / 30;
    }

    private static String padDigits(long value, int digits) {
        String format = "%0" + digits + "d";
        return String.format(format, value);
    }
}
