/*
 * Wraps a list of Announcement items as a Data payload, rejecting a null list and keeping the
 * given list itself.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataAnnouncement implements Data {

    public final List<Announcement> getAnnouncements() {
        return announcements;
    }

    public DataAnnouncement(@NotNull List<Announcement> announcements) {
        Intrinsics.checkParameterIsNotNull(announcements, "announcements");
        this.announcements = announcements;
    }

    private final List<Announcement> announcements;
}
