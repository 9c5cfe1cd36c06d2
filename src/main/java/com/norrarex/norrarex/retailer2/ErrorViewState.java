/*
 * Value object saying whether an error is shown and with what message, with equality, hash and
 * string form over both fields. The four-argument constructor resolves defaults by bit mask before
 * delegating, and the no-argument constructor uses it to build the default state.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewState {
    private final boolean isError;
    private final String message;

    public ErrorViewState(boolean isError, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.isError = isError;
        this.message = message;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ErrorViewState(boolean isError, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isError, (mask & 2) != 0 ? "" : message);
    }

    public ErrorViewState() {
        // Mask 3 sets both bit 1 and bit 2, so both arguments are replaced and the null message
        // never reaches the null check.
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorViewState) {
                ErrorViewState other = (ErrorViewState) o;
                if (this.isError == other.isError && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int z = this.isError ? 1 : 0;
        if (z != 0) {
            z = 1;
        }
        // The boolean term is 0 or 1 and is multiplied by 31. For example, isError true with a
        // message hashing to 7 gives 31 + 7 = 38.
        int result = z * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErrorViewState(isError=" + this.isError + ", " + "message=" + this.message + ")";
    }
}
