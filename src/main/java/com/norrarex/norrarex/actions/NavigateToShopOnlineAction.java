/*
 * An immutable RewardsActionBase value wrapping one URL string, compared and hashed by that
 * string.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToShopOnlineAction extends RewardsActionBase {
    private final String shopOnlineUrl;

    public NavigateToShopOnlineAction(String shopOnlineUrl) {
        super(null);
        // Throws, naming the parameter, if the URL is null. Any non-null text is accepted
        // unvalidated.
        Intrinsics.checkParameterIsNotNull(shopOnlineUrl, "shopOnlineUrl");
        this.shopOnlineUrl = shopOnlineUrl;
    }

    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof NavigateToShopOnlineAction && Intrinsics.areEqual(this.shopOnlineUrl, ((NavigateToShopOnlineAction) other).shopOnlineUrl);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = this.shopOnlineUrl;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NavigateToShopOnlineAction(shopOnlineUrl=" + this.shopOnlineUrl + ")";
    }
}
