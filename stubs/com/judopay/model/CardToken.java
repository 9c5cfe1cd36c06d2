// Stand-in for the JudoPay Android SDK's CardToken: the saved card's token.
package com.judopay.model;

public class CardToken {

    private final String token;

    public CardToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
