/*
 * Abstract base for every purchase state. Subclasses call the public constructor with null, and
 * its marker argument is ignored.
 */
package com.norrarex.norrarex.offersheet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PurchaseState {
    private PurchaseState() {
    }

    public PurchaseState(DefaultConstructorMarker distinct) {
        this();
    }
}
