/*
 * Kinds of failure a ZappError can carry: a network failure or a generic internal one.
 */
package com.jalveza.library.merchant.error;

public enum ErrorType {
    NETWORK_ERROR,
    GENERIC_INTERNAL_ERROR
}
