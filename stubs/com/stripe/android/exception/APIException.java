// Stand-in for the Stripe Android SDK's APIException.
package com.stripe.android.exception;

public class APIException extends Exception {

    public APIException(String message) {
        super(message);
    }
}
