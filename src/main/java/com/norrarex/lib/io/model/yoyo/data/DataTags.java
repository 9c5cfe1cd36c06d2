/*
 * Data payload holding a list of Tag objects from the response package, serialized as tags.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataTags implements Data {

    @Expose
    private final List<Tag> tags;

    public DataTags(@NotNull List<Tag> tags) {
        // Null throws; an empty list is accepted.
        Intrinsics.checkParameterIsNotNull(tags, "tags");
        this.tags = tags;
    }

    @NotNull
    public final List<Tag> getTags() {
        return tags;
    }
}
