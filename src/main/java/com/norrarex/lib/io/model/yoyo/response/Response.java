/*
 * Generic envelope that pairs a status string with a Data payload of type D; ResponseWithMeta
 * extends it with metadata.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.data.Data;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Because D is bounded by Data, any Data class can be the payload but a List cannot; ResponseList
 * covers that case.
 */
public class Response<D extends Data> {

    @Expose
    private final String status;

    @Expose
    private final D data;

    public Response(@NotNull String status, @NotNull D data) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.status = status;
        this.data = data;
    }

    @NotNull
    public final D getData() {
        return data;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }
}
