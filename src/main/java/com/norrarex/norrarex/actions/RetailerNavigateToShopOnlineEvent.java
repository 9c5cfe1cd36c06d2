/*
 * Immutable event holding one string, compared by content and hashed by String.hashCode, or 0 when
 * it is null.
 */
package com.norrarex.norrarex.actions;

import java.util.Objects;

public final class RetailerNavigateToShopOnlineEvent extends RetailerEventBase {
    private final String shopOnlineUrl;

    public RetailerNavigateToShopOnlineEvent(String shopOnlineUrl) {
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
        if (!(o instanceof RetailerNavigateToShopOnlineEvent)) {
            return false;
        }
        RetailerNavigateToShopOnlineEvent other = (RetailerNavigateToShopOnlineEvent) o;
        // Separate string objects with the same characters count as equal, and so do two nulls.
        return Objects.equals(this.shopOnlineUrl, other.shopOnlineUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.shopOnlineUrl);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToShopOnlineEvent(shopOnlineUrl=" + this.shopOnlineUrl + ")";
    }
}
