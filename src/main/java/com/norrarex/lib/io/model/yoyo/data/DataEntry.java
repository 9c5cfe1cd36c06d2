/*
 * Wraps a list of CompetitionEntry items as a Data payload. The constructor throws on null and
 * stores the caller's list directly, so an empty list is allowed.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataEntry implements Data {

    public final List<CompetitionEntry> getEntries() {
        return entries;
    }

    public DataEntry(@NotNull List<CompetitionEntry> entries) {
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        this.entries = entries;
    }

    @Expose
    private final List<CompetitionEntry> entries;
}
