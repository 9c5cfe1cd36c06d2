/*
 * Carries a required card token plus an optional consumer reference and CVV token. The second
 * constructor takes a bit mask that names which optional arguments to replace with null, then
 * delegates to the primary constructor, which null-checks only the card token.
 */
package com.norrarex.lib.io.model.yoyo.body;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentDetails {

    public final String getCardToken() {
        return cardToken;
    }

    public final String getConsumerReference() {
        return consumerReference;
    }

    public final String getCvvToken() {
        return cvvToken;
    }

    public PaymentDetails(@NotNull String cardToken, String consumerReference, String cvvToken) {
        Intrinsics.checkParameterIsNotNull(cardToken, "cardToken");
        this.cardToken = cardToken;
        this.consumerReference = consumerReference;
        this.cvvToken = cvvToken;
    }

    // Default-argument constructor: bits in mask mark parameters that fall back to null
    public PaymentDetails(String cardToken, String consumerReference, String cvvToken, int mask,
                          DefaultConstructorMarker marker) {
        // Bit 2 nulls consumerReference and bit 4 nulls cvvToken. For example, mask 6 makes both
        // null and mask 0 keeps both arguments; the marker argument is never read.
        this(cardToken, (mask & 2) != 0 ? (String) null : consumerReference,
                (mask & 4) != 0 ? (String) null : cvvToken);
    }

    private final String cardToken;
    private final String consumerReference;
    private final String cvvToken;
}
