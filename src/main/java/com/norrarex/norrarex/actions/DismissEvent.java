/*
 * One shared, data-free ShareVoucherEventBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class DismissEvent extends ShareVoucherEventBase {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
        super(null);
    }
}
