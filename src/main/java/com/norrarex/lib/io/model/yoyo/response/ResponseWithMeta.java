/*
 * Extends Response with a Meta object of type M alongside status and data, so one envelope carries
 * all three as separate JSON fields.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.data.Data;
import com.norrarex.lib.io.model.yoyo.meta.Meta;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResponseWithMeta<D extends Data, M extends Meta> extends Response<D> {

    @Expose
    private final M meta;

    public ResponseWithMeta(@NotNull String status, @NotNull D data,
                            @NotNull M meta) {
        super(status, data);
        // Status and data were already passed to the Response constructor, which checks them; the
        // meta argument is checked only after super has run.
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(meta, "meta");
        this.meta = meta;
    }

    @NotNull
    public final M getMeta() {
        return meta;
    }
}
