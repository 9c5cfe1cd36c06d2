/*
 * Holds one non-null redirect URI. The field has no @Expose, so Gson writes it only when Gson is
 * not set to require that annotation.
 */
package com.norrarex.lib.io.model.yoyo.body;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyShopOnline {
    @NotNull
    private final String redirectUri;

    public BodyShopOnline(@NotNull String redirectUri) {
        Intrinsics.checkParameterIsNotNull(redirectUri, "redirectUri");
        this.redirectUri = redirectUri;
    }

    @NotNull
    public final String getRedirectUri() {
        return this.redirectUri;
    }
}
