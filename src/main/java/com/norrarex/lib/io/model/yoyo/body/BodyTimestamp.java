/*
 * Base class that stamps each body with the time it was constructed, not the time it is sent.
 * setTimestamp replaces the value and throws on null, and the getter returns the same mutable
 * Date.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class BodyTimestamp {
    @Expose
    @NotNull
    private Date timestamp;

    @NotNull
    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(@NotNull Date timestamp) {
        Intrinsics.checkParameterIsNotNull(timestamp, "<set-?>");
        this.timestamp = timestamp;
    }

    public BodyTimestamp() {
        this.timestamp = new Date();
    }
}
