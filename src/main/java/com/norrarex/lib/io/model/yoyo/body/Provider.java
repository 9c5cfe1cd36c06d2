/*
 * Pairs a provider name with a PaymentDetails built from the card token, CVV token and consumer
 * reference passed in. This constructor takes the CVV token before the consumer reference, but
 * PaymentDetails takes them the other way round, so the nested call reorders them.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Provider {

    public final String getName() {
        return name;
    }

    public final PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public Provider(@NotNull String name, @NotNull String cardToken, String cvvToken, String consumerReference) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(cardToken, "cardToken");
        this.name = name;
        // The last two arguments are swapped to fit PaymentDetails' order (cardToken,
        // consumerReference, cvvToken). Passing them in this constructor's order would store the
        // CVV token as the reference.
        this.paymentDetails = new PaymentDetails(cardToken, consumerReference, cvvToken);
    }

    // Default-argument constructor: bits in mask mark parameters that fall back to null
    public Provider(String name, String cardToken, String cvvToken, String consumerReference, int mask,
                    DefaultConstructorMarker marker) {
        // Bit 4 nulls cvvToken and bit 8 nulls consumerReference, matching their third and fourth
        // positions; mask 12 nulls both.
        this(name, cardToken, (mask & 4) != 0 ? (String) null : cvvToken,
                (mask & 8) != 0 ? (String) null : consumerReference);
    }

    private final String name;
    @Expose
    private final PaymentDetails paymentDetails;
}
