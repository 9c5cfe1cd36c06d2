/*
 * Request body naming an in-app purchase by its long id, together with the URI to return to
 * afterwards.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class BodyIAPPbba {

    @Expose
    private final long inAppPurchaseId;

    @Expose
    @Nullable
    private final String returnUri;

    public final long getInAppPurchaseId() {
        return this.inAppPurchaseId;
    }

    public BodyIAPPbba(long inAppPurchaseId, @Nullable String returnUri) {
        this.inAppPurchaseId = inAppPurchaseId;
        this.returnUri = returnUri;
    }

    public BodyIAPPbba(long inAppPurchaseId, String returnUri, int mask, DefaultConstructorMarker marker) {
        this(inAppPurchaseId, (mask & 2) != 0 ? "yoyo://" : returnUri);
    }

    @Nullable
    public final String getReturnUri() {
        return this.returnUri;
    }
}
