/*
 * One shared, data-free ShareVoucherEventBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class NoOpEvent extends ShareVoucherEventBase {
    public static final NoOpEvent INSTANCE = new NoOpEvent();

    private NoOpEvent() {
        super(null);
    }
}
