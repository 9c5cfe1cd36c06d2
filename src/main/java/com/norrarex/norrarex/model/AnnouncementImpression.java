/*
 * Immutable value holder for one announcement impression: a user id, an announcement id and a
 * name, any of which may be null. equals, hashCode and toString all use the same three fields, so
 * two instances with equal fields compare equal and hash alike. Intrinsics.areEqual gives
 * null-safe comparison: two nulls are equal, and a null never equals a non-null value.
 */
package com.norrarex.norrarex.model;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementImpression {
    private final Long userId;
    private final Integer announcmentId;
    private final String announcmentName;

    public AnnouncementImpression(Long userId, Integer announcmentId, String announcmentName) {
        this.userId = userId;
        this.announcmentId = announcmentId;
        this.announcmentName = announcmentName;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Integer getAnnouncmentId() {
        return this.announcmentId;
    }

    public final String getAnnouncmentName() {
        return this.announcmentName;
    }

    @Override
    public boolean equals(Object o) {
        // An identical reference returns true without comparing any fields.
        if(this != o) {
            if(o instanceof AnnouncementImpression) {
                AnnouncementImpression other = (AnnouncementImpression)o;
                if(Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.announcmentId, other.announcmentId) && Intrinsics.areEqual(this.announcmentName, other.announcmentName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Long userId = this.userId;
        int nameHash = 0;
        // A null field contributes 0. For example, userId=2, announcmentId=3 and a null name give
        // (2*31+3)*31+0 = 2015.
        int result = (userId != null?userId.hashCode():0) * 31;
        Integer announcmentId = this.announcmentId;
        result = (result + (announcmentId != null?announcmentId.hashCode():0)) * 31;
        String announcmentName = this.announcmentName;
        int base = result;
        if(announcmentName != null) {
            nameHash = announcmentName.hashCode();
        }

        // The name hash is added last without a further multiply by 31.
        return base + nameHash;
    }

    @Override
    public String toString() {
        return "AnnouncementImpression(userId=" + this.userId + ", announcmentId=" + this.announcmentId + ", announcmentName=" + this.announcmentName + ")";
    }
}
