/*
 * Same status-plus-data envelope as Response, but for payloads that are lists whose elements
 * implement Data.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.data.Data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The bound lets D be, for example, List<DataUser> or ArrayList<DataTags>, while a single Data
 * object does not fit.
 */
public class ResponseList<D extends List<? extends Data>> {


    @Expose
    private final String status;

    @Expose
    private final D data;

    public ResponseList(@NotNull String status, @NotNull D data) {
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
