/*
 * Builds the JSON body for adding a payment card. The constructor splits its arguments into one
 * CardDetails object and a list of Provider entries, with one entry for each gateway token that is
 * not null. Both fields are marked @Expose for Gson and are set once; the getters return those
 * same objects.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyAddPaymentCard {
    @Expose
    private final CardDetails cardDetails;

    @Expose
    private final ArrayList<Provider> providers;

    public BodyAddPaymentCard(int expiryMonth, int expiryYear, @NotNull String lastFour, @NotNull String cardType, @NotNull String postcode, String issueNumber, String countryCode, String stripeToken, String checkoutToken, String judoToken, @NotNull String judoConsumerReference, String pciProxyToken, String pciProxyReference) {
        Intrinsics.checkParameterIsNotNull(lastFour, "lastFour");
        Intrinsics.checkParameterIsNotNull(cardType, "cardType");
        Intrinsics.checkParameterIsNotNull(postcode, "postcode");
        Intrinsics.checkParameterIsNotNull(judoConsumerReference, "judoConsumerReference");
        // CardDetails takes issueNumber before postcode, which is the reverse of this
        // constructor's order, so keep the two in line when editing either signature.
        this.cardDetails = new CardDetails(expiryMonth, expiryYear, lastFour, cardType, issueNumber, postcode, countryCode);
        // Entries are appended in the order of the checks below: stripeToken, judoToken,
        // checkoutToken, then pciProxyToken. This is not the argument order. If every token is
        // null, the list stays empty.
        this.providers = new ArrayList<>(3);
        if (stripeToken != null) {
            this.providers.add(new Provider("STRIPE", stripeToken, null, null, 12, null));
        }
        if (judoToken != null) {
            // judoConsumerReference must be non-null even when judoToken is null, because of the
            // check above, but it only reaches a Provider here.
            this.providers.add(new Provider("JUDOPAY", judoToken, null, judoConsumerReference, 4, null));
        }
        if (checkoutToken != null) {
            this.providers.add(new Provider("CHECKOUT", checkoutToken, null, null, 12, null));
        }
        if (pciProxyToken != null) {
            this.providers.add(new Provider("PCI_PROXY", pciProxyToken, pciProxyReference, null, 8, null));
        }
    }

    /**
     * Fills in omitted trailing arguments. Bit 2048 of mask sets pciProxyToken to null and bit
     * 4096 sets pciProxyReference to null. For example, mask 6144 nulls both, so no pciProxy entry
     * is added.
     */
    public BodyAddPaymentCard(int expiryMonth, int expiryYear, String lastFour, String cardType, String postcode, String issueNumber, String countryCode, String stripeToken, String checkoutToken, String judoToken, String judoConsumerReference, String pciProxyToken, String pciProxyReference, int mask, DefaultConstructorMarker marker) {
        this(expiryMonth, expiryYear, lastFour, cardType, postcode, issueNumber, countryCode, stripeToken, checkoutToken, judoToken, judoConsumerReference,
                (mask & 2048) != 0 ? (String) null : pciProxyToken,
                (mask & 4096) != 0 ? (String) null : pciProxyReference);
    }

    public final CardDetails getCardDetails() {
        return this.cardDetails;
    }

    public final ArrayList<Provider> getProviders() {
        return this.providers;
    }
}
