/*
 * Two row kinds with fixed integer codes 0 and 1, read through getCode.
 */
package com.norrarex.norrarex.retailer2;

public enum SwitcherViewType {
    STORE(0),
    ADD_FAVOURITE_STORE(1);
    
    private final int code;
    
    private SwitcherViewType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
