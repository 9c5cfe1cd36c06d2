/*
 * Request body wrapping a list of UserPreference objects under preferences. The constructor throws
 * on a null list but keeps the given list by reference, so later edits to that list change the
 * body.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreference;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyUserPreference {
    @Expose
    @NotNull
    private final List<UserPreference> preferences;

    public BodyUserPreference(@NotNull List<UserPreference> preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.preferences = preferences;
    }

    @NotNull
    public final List<UserPreference> getPreferences() {
        return this.preferences;
    }
}
