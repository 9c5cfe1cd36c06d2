/*
 * Holds what one code needs: the entity type, session and entity numbers, the secret used as the
 * HMAC key, and an optional card identifier. Configs come from the Companion factory. It sets
 * entityId to 0 for payments and leaves the card identifier null for vouchers. generate(at) hands
 * this config and a date to a new OtpToken with its default reserved lengths, and the token reads
 * the fields back through the getters while building the code.
 */
package com.norrarex.norrarex.utils.totp;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpConfig {
    private final OtpEntityType entityType;

    private final long session;

    private final long entityId;

    /**
     * Totp uses this as the HMAC-SHA512 key; the field keeps the caller's array rather than a
     * copy, and the getter returns that same array.
     */
    private final byte[] secret;

    /**
     * Null for vouchers and read only for PAYMENT, where a null value drops the card segment from
     * the code.
     */
    private final String cardIdentifier;

    public static final com.norrarex.norrarex.utils.totp.OtpConfig.Companion factory = new Companion(null);

    public OtpConfig(OtpEntityType entityType, long session, long entityId,
                     byte[] secret, String cardIdentifier) {
        Intrinsics.checkParameterIsNotNull(entityType, "entityConfig");
        Intrinsics.checkParameterIsNotNull(secret, "secret");

        this.entityType = entityType;
        this.session = session;
        this.entityId = entityId;
        this.secret = secret;
        this.cardIdentifier = cardIdentifier;
    }

    // Default-argument bridge: bit 0x10 of the mask leaves the card identifier unset.
    public OtpConfig(OtpEntityType entityType, long session, long entityId,
                     byte[] secret, String cardIdentifier, int mask, DefaultConstructorMarker marker) {
        this(entityType, session, entityId, secret, (mask & 0x10) != 0 ? (String) null : cardIdentifier);
    }

    public final OtpEntityType getEntityType() {
        return this.entityType;
    }

    public final long getSession() {
        return this.session;
    }

    public final long getEntityId() {
        return this.entityId;
    }

    public final byte[] getSecret() {
        return this.secret;
    }

    public final String getCardIdentifier() {
        return this.cardIdentifier;
    }

    public final OtpToken generate(Date at) {
        Intrinsics.checkParameterIsNotNull(at, "at");
        // Mask 4 makes the token replace the null list with its default reserved lengths.
        return new OtpToken(this, at, null, 4, null);
    }

    public static final class Companion {
        public final OtpConfig createPayment(long session, byte[] seed, String cardIdentifier) {
            Intrinsics.checkParameterIsNotNull(seed, "seed");
            // entityId stays 0 because PAYMENT's segment list has no ENTITY, so it never enters
            // the code.
            return new OtpConfig(OtpEntityType.PAYMENT, session, 0L, seed, cardIdentifier);
        }

        public final OtpConfig createVoucher(long session, long entityId, byte[] seed) {
            Intrinsics.checkParameterIsNotNull(seed, "seed");
            // VOUCHER's segments include ENTITY, so entityId is encoded, while the card
            // identifier, nulled through the mask, is never read.
            return new OtpConfig(OtpEntityType.VOUCHER, session, entityId, seed, null, 16, null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
