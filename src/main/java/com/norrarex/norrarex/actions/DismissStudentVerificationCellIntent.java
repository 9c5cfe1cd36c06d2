/*
 * Immutable intent value holding one non-null content flag. Equality, hash and printed form depend
 * on that flag only, so intents built from equal strings are interchangeable as keys.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissStudentVerificationCellIntent extends RetailerStateBase {
    private final String contentFlag;

    public DismissStudentVerificationCellIntent(String contentFlag) {
        super(null);
        // Fails fast with an exception when contentFlag is null, so a constructed intent always
        // carries a flag.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DismissStudentVerificationCellIntent) {
                DismissStudentVerificationCellIntent dismissStudentVerificationCellIntent = (DismissStudentVerificationCellIntent) obj;
                // Intrinsics.areEqual compares the two strings with a null-safe equals, so
                // matching is by string content, not identity.
                if (Intrinsics.areEqual(this.contentFlag, dismissStudentVerificationCellIntent.contentFlag)) {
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
        // The hash is the flag's String hash, so "ab" yields 3105 here, the same as in any other
        // instance with that flag.
        return contentFlag != null ? contentFlag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DismissStudentVerificationCellIntent(contentFlag=" + this.contentFlag + ")";
    }
}
