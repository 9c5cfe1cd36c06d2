// Stand-in for the Checkout.com Android kit's CardException: a card the kit's checks refuse.
package com.checkout.exceptions;

public class CardException extends Exception {

    public CardException(String message) {
        super(message);
    }
}
