/*
 * Immutable view action that wraps one non-null content flag. Equality, hashing and its text form
 * rely on that flag alone, so two actions built from equal strings compare and hash as one value.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissStudentVerificationCellTriggerAction extends RetailerViewAction {
    private final String contentFlag;

    public DismissStudentVerificationCellTriggerAction(String contentFlag) {
        super(null);
        // Throws when contentFlag is null; the parameter name passed here appears in the resulting
        // exception message.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof on this final class limits matches to
            // DismissStudentVerificationCellTriggerAction; the onboarding trigger action with the
            // same flag is still unequal.
            if (obj instanceof DismissStudentVerificationCellTriggerAction) {
                DismissStudentVerificationCellTriggerAction dismissStudentVerificationCellTriggerAction = (DismissStudentVerificationCellTriggerAction) obj;
                if (Intrinsics.areEqual(this.contentFlag, dismissStudentVerificationCellTriggerAction.contentFlag)) {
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
        // Returns the flag's String hash, so "a" gives 97, which keeps the hash consistent with
        // the content-based equals.
        return contentFlag != null ? contentFlag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DismissStudentVerificationCellTriggerAction(contentFlag=" + this.contentFlag + ")";
    }
}
