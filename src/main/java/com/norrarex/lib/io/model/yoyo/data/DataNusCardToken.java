/*
 * Wraps one required NusCardToken as a Data payload. The constructor throws if it is null and
 * stores the reference unchanged.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.NusCardToken;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataNusCardToken implements Data {

    public final NusCardToken getNusCardToken() {
        return nusCardToken;
    }

    public DataNusCardToken(@NotNull NusCardToken nusCardToken) {
        Intrinsics.checkParameterIsNotNull(nusCardToken, "nusCardToken");
        this.nusCardToken = nusCardToken;
    }

    @Expose
    private final NusCardToken nusCardToken;

}
