// Stand-in for the JudoPay Android SDK's Receipt (here only for a saved card, never a payment).
package com.judopay.model;

public class Receipt {

    private final CardToken cardDetails;

    public Receipt(CardToken cardDetails) {
        this.cardDetails = cardDetails;
    }

    public CardToken getCardDetails() {
        return cardDetails;
    }
}
