package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.actions.RetailerContentItemState;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the banner, offer, reward, stamp card, voucher and module-ordering states.
 */
public abstract class RetailerContentState implements RetailerContentItemState {
    private RetailerContentState() {
    }

    // Constructor for subclasses; the marker is always passed as null.
    public RetailerContentState(DefaultConstructorMarker marker) {
        this();
    }
}
