// Stand-in for the Stripe Android SDK's CardException.
package com.stripe.android.exception;

public class CardException extends Exception {

    public CardException(String message) {
        super(message);
    }
}
