/*
 * Wraps a list of Points as a Data payload. The constructor rejects a null list and stores the
 * caller's list itself, so getPoints returns that same list.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataPoints implements Data {

    @Expose
    @NotNull
    private final List<Points> points;

    @NotNull
    public final List<Points> getPoints() {
        return this.points;
    }

    public DataPoints(@NotNull List<Points> points) {
        Intrinsics.checkParameterIsNotNull(points, "points");
        this.points = points;
    }
}
