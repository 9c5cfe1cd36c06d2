// Stand-in for the Stripe Android SDK's InvalidRequestException.
package com.stripe.android.exception;

public class InvalidRequestException extends Exception {

    public InvalidRequestException(String message) {
        super(message);
    }
}
