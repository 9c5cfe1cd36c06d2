/*
 * BottomNav state carrying WalletDeepLinkProperties, with equals, hashCode and toString based on
 * that one field.
 */
package com.norrarex.norrarex.nav;

import com.norrarex.norrarex.wallet.WalletDeepLinkProperties;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBottomNav extends BottomNav {
    /**
     * No null check is made, so a WalletBottomNav can hold a null deep link.
     */
    private final WalletDeepLinkProperties deepLink;

    public WalletBottomNav(WalletDeepLinkProperties walletDeepLinkProperties) {
        super(null);
        this.deepLink = walletDeepLinkProperties;
    }

    public final WalletDeepLinkProperties getDeepLink() {
        return this.deepLink;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WalletBottomNav) && Intrinsics.areEqual(this.deepLink, ((WalletBottomNav) obj).deepLink);
        } else {
            return true;
        }
    }

    public int hashCode() {
        WalletDeepLinkProperties walletDeepLinkProperties = this.deepLink;
        // Delegates to WalletDeepLinkProperties.hashCode, or returns 0 when the deep link is null,
        // which matches equals.
        return walletDeepLinkProperties != null ? walletDeepLinkProperties.hashCode() : 0;
    }

    public String toString() {
        return "WalletBottomNav(deepLink=" + this.deepLink + ")";
    }
}
