// Stand-in for the Checkout.com Android kit's CardTokenResponse.
package com.checkout.models;

public class CardTokenResponse {

    private final String cardToken;

    public CardTokenResponse(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardToken() {
        return cardToken;
    }
}
