// Stand-in for the Checkout.com Android kit's CheckoutKit: tokenizes a card locally, from the card's
// own details; it takes no payment and contacts no server.
package com.checkout;

import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class CheckoutKit {

    public enum Environment {
        SANDBOX,
        LIVE
    }

    private final String publicKey;
    private final Environment environment;

    private CheckoutKit(String publicKey, Environment environment) {
        this.publicKey = publicKey;
        this.environment = environment;
    }

    /** A kit for the given public key; an empty key is refused. */
    public static CheckoutKit getInstance(String publicKey, Environment environment) throws CheckoutException {
        if (publicKey == null || publicKey.trim().isEmpty()) {
            throw new CheckoutException("No public key");
        }
        return new CheckoutKit(publicKey, environment);
    }

    /**
     * The card was checked when it was made (see Card), so the answer is a token made from the
     * card's number and expiry: the same card gives the same token.
     */
    public Response<CardTokenResponse> createCardToken(Card card) throws CheckoutException, IOException {
        if (card == null) {
            return new Response<>(null, true);
        }
        String source = card.getNumber() + "|" + card.getExpiryMonth() + "|" + card.getExpiryYear();
        String token = "card_tok_" + UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8));
        return new Response<>(new CardTokenResponse(token), false);
    }
}
