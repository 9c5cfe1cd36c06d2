/*
 * Singleton ShareVoucherEventBase carrying no data; INSTANCE is the only object.
 */
package com.norrarex.norrarex.actions;

public final class EmptyEvent extends ShareVoucherEventBase {
    public static final EmptyEvent INSTANCE = new EmptyEvent();

    private EmptyEvent() {
        super(null);
    }
}
