/*
 * Immutable event value carrying one non-null content flag. equals, hashCode and toString are all
 * built on that flag, so two events made from equal strings act as one value in hashed
 * collections.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissStudentVerificationCellEvent extends ShareVoucherEventBase {
    private final String contentFlag;

    public DismissStudentVerificationCellEvent(String contentFlag) {
        super(null);
        // Throws on a null flag, so the getter and toString never see null from an instance that
        // finished construction.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only this exact final type can match, so a student-verification intent or action
            // with the same flag is not equal to this event.
            if (obj instanceof DismissStudentVerificationCellEvent) {
                DismissStudentVerificationCellEvent dismissStudentVerificationCellEvent = (DismissStudentVerificationCellEvent) obj;
                if (Intrinsics.areEqual(this.contentFlag, dismissStudentVerificationCellEvent.contentFlag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String contentFlag = this.contentFlag;
        // Uses the String hash directly, so flag "a" hashes to 97, and equal flags always hash
        // alike.
        return contentFlag != null ? contentFlag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DismissStudentVerificationCellEvent(contentFlag=" + this.contentFlag + ")";
    }
}
