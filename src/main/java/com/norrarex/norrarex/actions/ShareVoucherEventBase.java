package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for voucher-share events; subclasses call the marker constructor with null.
 */
public abstract class ShareVoucherEventBase {
    private ShareVoucherEventBase() {
    }

    /**
     * Constructor for subclasses; the marker is always null.
     */
    public ShareVoucherEventBase(DefaultConstructorMarker marker) {
        this();
    }
}
