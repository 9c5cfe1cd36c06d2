/*
 * Immutable intent value holding a single non-null content flag. Equality, hash and text form
 * depend only on that flag, so intents made from equal strings compare equal.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnboardingCellIntent extends RetailerStateBase {
    private final String contentFlag;

    public DismissOnboardingCellIntent(String contentFlag) {
        super(null);
        // A null contentFlag is rejected here with an exception, after the base constructor has
        // already run.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DismissOnboardingCellIntent) {
                DismissOnboardingCellIntent dismissOnboardingCellIntent = (DismissOnboardingCellIntent) obj;
                if (Intrinsics.areEqual(this.contentFlag, dismissOnboardingCellIntent.contentFlag)) {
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
        // The hash is the flag's own String hash, so flag "ab" gives 3105, the same as any other
        // intent with flag "ab".
        return contentFlag != null ? contentFlag.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DismissOnboardingCellIntent(contentFlag=" + this.contentFlag + ")";
    }
}
