/*
 * Holds two optional URL strings, url and ecommerceUrl, with no null checks, so either may be
 * null.
 */
package com.norrarex.lib.io.model.yoyo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataOrderAhead implements Data {

    public final String getUrl() {
        return url;
    }

    public final String getEcommerceUrl() {
        return ecommerceUrl;
    }

    public DataOrderAhead(String url, String ecommerceUrl) {
        this.url = url;
        this.ecommerceUrl = ecommerceUrl;
    }

    /**
     * Passes mask 3, which sets bits 1 and 2, so the delegating constructor replaces both
     * arguments with null.
     */
    public DataOrderAhead() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    // Default-argument constructor: bits in mask mark parameters that fall back to null
    public DataOrderAhead(String url, String ecommerceUrl, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls url and bit 2 nulls ecommerceUrl. For example, mask 2 keeps url and drops
        // ecommerceUrl.
        this((mask & 1) != 0 ? (String) null : url, (mask & 2) != 0 ? (String) null : ecommerceUrl);
    }

    private final String url;
    private final String ecommerceUrl;
}
