/*
 * Carries a failure to reach the server, and getError turns it into a new ZappError of type
 * NETWORK_ERROR on each call.
 */
package com.jalveza.library.merchant.network.exception;

import com.jalveza.library.merchant.error.ErrorType;
import com.jalveza.library.merchant.error.ZappError;

/**
 * The server could not be reached.
 */
public class NetworkException extends Exception {

    public ZappError getError() {
        return new ZappError(ErrorType.NETWORK_ERROR);
    }
}
