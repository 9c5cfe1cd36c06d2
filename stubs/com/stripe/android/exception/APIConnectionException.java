// Stand-in for the Stripe Android SDK's APIConnectionException.
package com.stripe.android.exception;

public class APIConnectionException extends Exception {

    public APIConnectionException(String message) {
        super(message);
    }
}
