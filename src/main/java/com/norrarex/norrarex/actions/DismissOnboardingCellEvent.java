/*
 * Immutable event value that carries one non-null content flag string. Equality, hashing and the
 * text form all use that flag alone, so two events built from equal strings behave as the same
 * value in sets and maps.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnboardingCellEvent extends ShareVoucherEventBase {
    private final String contentFlag;

    public DismissOnboardingCellEvent(String contentFlag) {
        super(null);
        // Throws if contentFlag is null, so every instance holds a non-null flag once construction
        // finishes.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; otherwise only another DismissOnboardingCellEvent
        // with an equal flag matches.
        if (this != obj) {
            if (obj instanceof DismissOnboardingCellEvent) {
                DismissOnboardingCellEvent dismissOnboardingCellEvent = (DismissOnboardingCellEvent) obj;
                if (Intrinsics.areEqual(this.contentFlag, dismissOnboardingCellEvent.contentFlag)) {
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
        return "DismissOnboardingCellEvent(contentFlag=" + this.contentFlag + ")";
    }
}
