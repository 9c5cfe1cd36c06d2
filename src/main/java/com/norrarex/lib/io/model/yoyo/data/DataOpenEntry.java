/*
 * Holds the result of opening an entry as a Data payload: optional voucher numbers, an optional
 * third-party prize and an optional game session URL. No argument is checked, so any combination
 * of the three may be null and callers must test each one before use.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ThirdPartyOpenEntry;

import org.jetbrains.annotations.Nullable;

public final class DataOpenEntry implements Data {

    /**
     * This is an array of boxed Integer, so individual elements may also be null.
     */
    public final Integer[] getVouchers() {
        return vouchers;
    }

    public final ThirdPartyOpenEntry getThirdPartyPrize() {
        return thirdPartyPrize;
    }

    public final String getGameSessionUrl() {
        return gameSessionUrl;
    }

    public DataOpenEntry(@Nullable Integer[] vouchers, @Nullable ThirdPartyOpenEntry thirdPartyPrize,
                         @Nullable String gameSessionUrl) {
        this.vouchers = vouchers;
        this.thirdPartyPrize = thirdPartyPrize;
        this.gameSessionUrl = gameSessionUrl;
    }

    @Expose
    private final Integer[] vouchers;
    @Expose
    private final ThirdPartyOpenEntry thirdPartyPrize;
    @Expose
    private final String gameSessionUrl;
}
