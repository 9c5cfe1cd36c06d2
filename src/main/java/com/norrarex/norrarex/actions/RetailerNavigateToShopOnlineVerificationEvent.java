/*
 * Immutable event holding one string, with the same shape as RetailerNavigateToShopOnlineEvent but
 * a distinct type.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerNavigateToShopOnlineVerificationEvent extends RetailerEventBase {
    private final String shopOnlineUrl;

    public RetailerNavigateToShopOnlineVerificationEvent(String shopOnlineUrl) {
        super(null);
        this.shopOnlineUrl = shopOnlineUrl;
    }

    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToShopOnlineVerificationEvent)) {
            return false;
        }
        RetailerNavigateToShopOnlineVerificationEvent other = (RetailerNavigateToShopOnlineVerificationEvent) o;
        // The instanceof check makes a shop-online event with the same string unequal to this one,
        // even though the two hash alike.
        return Objects.equals(this.shopOnlineUrl, other.shopOnlineUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.shopOnlineUrl);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToShopOnlineVerificationEvent(shopOnlineUrl=" + this.shopOnlineUrl + ")";
    }
}
