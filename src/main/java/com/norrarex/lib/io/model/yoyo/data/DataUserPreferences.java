/*
 * Wraps a list of UserPreferenceGroup objects as Data; PreferenceGroupMeta holds the same kind of
 * list together with an API version.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataUserPreferences implements Data {

    @Expose
    private final List<UserPreferenceGroup> groups;

    public DataUserPreferences(@NotNull List<UserPreferenceGroup> groups) {
        // Null groups throws; an empty list is kept as is.
        Intrinsics.checkParameterIsNotNull(groups, "groups");

        this.groups = groups;
    }

    @NotNull
    public final List<UserPreferenceGroup> getGroups() {
        return groups;
    }
}
