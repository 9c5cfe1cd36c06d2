/*
 * Immutable value pairing a non-null String with a boolean, used as a RetailerContentState.
 * Equality, hashing and toString all cover both fields, so two instances built from equal
 * arguments behave the same as map keys or in comparisons.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerStudentVerificationCellSuccessState extends RetailerContentState {
    private final String contentFlag;
    private final boolean studentVerificationShowCell;

    public RetailerStudentVerificationCellSuccessState(String contentFlag, boolean studentVerificationShowCell) {
        super(null);
        // Throws at construction when contentFlag is null, so the field stays non-null for the
        // life of the object.
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.contentFlag = contentFlag;
        this.studentVerificationShowCell = studentVerificationShowCell;
    }

    /**
     * Getter for property "contentFlag".
     */
    public final String getContentFlag() {
        return this.contentFlag;
    }

    /**
     * Getter for property "studentVerificationShowCell".
     */
    public final boolean getStudentVerificationShowCell() {
        return this.studentVerificationShowCell;
    }

    /**
     * Compares two RetailerStudentVerificationCellSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerStudentVerificationCellSuccessState) {
                RetailerStudentVerificationCellSuccessState retailerStudentVerificationCellSuccessState = (RetailerStudentVerificationCellSuccessState) obj;
                // The string is compared first, and a mismatch there skips the boolean check
                // entirely.
                if (Intrinsics.areEqual(this.contentFlag, retailerStudentVerificationCellSuccessState.contentFlag)) {
                    if (this.studentVerificationShowCell == retailerStudentVerificationCellSuccessState.studentVerificationShowCell) {
                        return true;
                    }
                }
            }
            // Reached for null, for another type, or when either field differs.
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerStudentVerificationCellSuccessState object.
     */
    @Override
    public int hashCode() {
        String contentFlag = this.contentFlag;
        // Example: contentFlag "a" (hash 97) with the boolean true gives 97 * 31 + 1 = 3008; the
        // null branch is only a fallback, as the constructor rejects null.
        int hashCode = (contentFlag != null ? contentFlag.hashCode() : 0) * 31;
        return hashCode + (this.studentVerificationShowCell ? 1 : 0);
    }

    /**
     * Generates a String representation of the contents of this
     * RetailerStudentVerificationCellSuccessState object.
     */
    @Override
    public String toString() {
        return "RetailerStudentVerificationCellSuccessState(contentFlag=" + this.contentFlag + ", studentVerificationShowCell=" + this.studentVerificationShowCell + ")";
    }
}
