/*
 * Base for the screen-state types. Subclasses call the marker constructor with null, which
 * forwards to the private no-argument constructor.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WalletYoyoState {
    private WalletYoyoState() {
    }

    public WalletYoyoState(DefaultConstructorMarker marker) {
        this();
    }
}
