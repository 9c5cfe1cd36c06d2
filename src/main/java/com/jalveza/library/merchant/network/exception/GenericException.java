package com.jalveza.library.merchant.network.exception;

import com.jalveza.library.merchant.error.ErrorType;
import com.jalveza.library.merchant.error.ZappError;

/**
 * The server answered, but with an error or an answer that could not be read.
 */
public class GenericException extends Exception {

    public ZappError getError() {
        return new ZappError(ErrorType.GENERIC_INTERNAL_ERROR);
    }
}
