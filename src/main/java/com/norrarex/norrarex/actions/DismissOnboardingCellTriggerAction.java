/*
 * Immutable action value that wraps one non-null content flag. Equality, hashing and the text form
 * use only that flag, so these actions can be compared or deduplicated by value.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnboardingCellTriggerAction extends RetailerContentBase {
    private final String contentFlag;

    public DismissOnboardingCellTriggerAction(String contentFlag) {
        super(null);
        // Rejects a null flag with an exception, which keeps getContentFlag non-null for callers.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Because this class is final and checked with instanceof, only another
            // DismissOnboardingCellTriggerAction can match; an event or intent with the same flag
            // is unequal.
            if (obj instanceof DismissOnboardingCellTriggerAction) {
                DismissOnboardingCellTriggerAction dismissOnboardingCellTriggerAction = (DismissOnboardingCellTriggerAction) obj;
                if (Intrinsics.areEqual(this.contentFlag, dismissOnboardingCellTriggerAction.contentFlag)) {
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
        return contentFlag != null ? contentFlag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DismissOnboardingCellTriggerAction(contentFlag=" + this.contentFlag + ")";
    }
}
