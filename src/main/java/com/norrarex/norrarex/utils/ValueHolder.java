/*
 * Exposes one int field through a read-only getter; its value defaults to 0.
 */
package com.norrarex.norrarex.utils;

public class ValueHolder {
    
    private int value;

    public final int getValue() {
        return value;
    }
}
