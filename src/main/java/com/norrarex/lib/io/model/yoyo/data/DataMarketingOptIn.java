/*
 * Holds two primitive flags, one for whether the marketing choice is undetermined and one for
 * whether the user opted out. Because they are primitives they cannot be null, so no null checks
 * are needed.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

public final class DataMarketingOptIn implements Data {
    public final boolean isUndetermined() {
        return this.isUndetermined;
    }

    public final boolean isOptedOut() {
        return this.isOptedOut;
    }

    public DataMarketingOptIn(boolean isUndetermined, boolean isOptedOut) {
        this.isUndetermined = isUndetermined;
        this.isOptedOut = isOptedOut;
    }

    @Expose
    private final boolean isUndetermined;
    @Expose
    private final boolean isOptedOut;
}
