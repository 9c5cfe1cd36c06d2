/*
 * Wraps a list of ContentFlag items as a Data payload. The constructor throws on a null list and
 * stores the caller's list directly, so the caller's later edits stay visible.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataContentFlags implements Data {

    public final List<ContentFlag> getContentFlags() {
        return contentFlags;
    }

    public DataContentFlags(@NotNull List<ContentFlag> contentFlags) {
        Intrinsics.checkParameterIsNotNull(contentFlags, "contentFlags");
        this.contentFlags = contentFlags;
    }

    @Expose
    private final List<ContentFlag> contentFlags;
}
