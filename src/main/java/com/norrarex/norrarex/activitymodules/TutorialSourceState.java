/*
 * A Destination carrying a required EntryPoint source, equal to another only when both are
 * TutorialSourceState with equal sources.
 */
package com.norrarex.norrarex.activitymodules;

import com.norrarex.norrarex.utils.EntryPoint;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialSourceState extends Destination {

    private final EntryPoint source;

    public TutorialSourceState(EntryPoint entryPoint) {
        super(null);
        // Null is rejected at construction, so source is never null.
        Intrinsics.checkParameterIsNotNull(entryPoint, "source");
        this.source = entryPoint;
    }

    public final EntryPoint getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type test means a NewUserTutorialState with the same source is still unequal.
        if (obj instanceof TutorialSourceState) {
            TutorialSourceState state = (TutorialSourceState) obj;

            if (Intrinsics.areEqual(this.source, state.source)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        EntryPoint entryPoint = this.source;
        if (entryPoint != null) {
            return entryPoint.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The printed label is ExistingUserTutorial, not the class name.
        return "ExistingUserTutorial(source=" + this.source + ")";
    }
}
