/*
 * Holds a list of UserPreferenceGroup objects and an int apiVersion as one Data payload; both
 * fields are exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PreferenceGroupMeta implements Data {

    @Expose
    private final List<UserPreferenceGroup> groups;

    @Expose
    private final int apiVersion;

    public PreferenceGroupMeta(@NotNull List<UserPreferenceGroup> groups, int apiVersion) {
        Intrinsics.checkParameterIsNotNull(groups, "groups");
        this.groups = groups;
        // apiVersion is stored without any check, so zero or negative values pass through.
        this.apiVersion = apiVersion;
    }

    @NotNull
    public final List<UserPreferenceGroup> getGroups() {
        return groups;
    }

    public final int getApiVersion() {
        return apiVersion;
    }
}
