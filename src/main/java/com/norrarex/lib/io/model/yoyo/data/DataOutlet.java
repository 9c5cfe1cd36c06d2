/*
 * Wraps a list of Outlet items as a Data payload. The constructor throws on null and keeps the
 * given list without copying it.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Outlet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOutlet implements Data {

    public final List<Outlet> getOutlets() {
        return outlets;
    }

    public DataOutlet(@NotNull List<Outlet> outlets) {
        Intrinsics.checkParameterIsNotNull(outlets, "outlets");
        this.outlets = outlets;
    }

    @Expose
    private final List<Outlet> outlets;
}
