/*
 * Request body for feedback: an integer rating, the ids of the rated items and an optional
 * free-text comment, all exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyUserFeedback {
    @Expose
    private final int rating;

    @Expose
    @NotNull
    private final Integer[] itemIds;

    @Expose
    @Nullable
    private final String additionalFeedback;

    public final int getRating() {
        return this.rating;
    }

    @NotNull
    public final Integer[] getItemIds() {
        return this.itemIds;
    }

    public BodyUserFeedback(int rating, @NotNull Integer[] itemIds, @Nullable String additionalFeedback) {
        // Only itemIds is checked for null. rating is stored without a range check, and the array
        // is kept by reference.
        Intrinsics.checkParameterIsNotNull(itemIds, "itemIds");
        this.rating = rating;
        this.itemIds = itemIds;
        this.additionalFeedback = additionalFeedback;
    }

    public BodyUserFeedback(int rating, Integer[] itemIds, String additionalFeedback, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask sets additionalFeedback to null; rating and itemIds have no default.
        this(rating, itemIds, (mask & 4) != 0 ? (String) null : additionalFeedback);
    }

    @Nullable
    public final String getAdditionalFeedback() {
        return this.additionalFeedback;
    }
}
