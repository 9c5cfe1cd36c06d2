/*
 * Base type of all wallet view events; each subclass passes null to the public marker constructor.
 */
package com.norrarex.wallet.container;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WalletViewEvent {
    public WalletViewEvent(DefaultConstructorMarker marker) {
        this();
    }

    private WalletViewEvent() {
    }
}
