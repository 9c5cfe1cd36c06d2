// Stand-in for the Checkout.com Android kit's CheckoutException.
package com.checkout.exceptions;

public class CheckoutException extends Exception {

    public CheckoutException(String message) {
        super(message);
    }
}
