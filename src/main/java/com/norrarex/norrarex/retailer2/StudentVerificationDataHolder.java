/*
 * Immutable holder for the student-verification row, tagged DataHolderType.StudentVerification. It
 * stores the retailer, a content flag string, and whether the verification cell should show.
 * setListener routes the holder to the binder's handleStudentVerificationData. The binder can read
 * the flag and the visibility, but no getter exposes the retailer, which only takes part in
 * equality, hashing and toString.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StudentVerificationDataHolder extends DataHolderPresenter {

    private final RetailerSpace retailer;
    private final String contentFlag;
    private final boolean showStudentVerificationCell;
    private final DataHolderType type;

    public StudentVerificationDataHolder(RetailerSpace retailer, String contentFlag, boolean showStudentVerificationCell) {
        super(null);
        // The retailer and contentFlag must be non-null, or the check throws. The boolean needs no
        // check.
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        Intrinsics.checkParameterIsNotNull(contentFlag, "contentFlag");
        this.retailer = retailer;
        this.contentFlag = contentFlag;
        this.showStudentVerificationCell = showStudentVerificationCell;
        type = DataHolderType.StudentVerification;
    }

    public final String getContentFlag() {
        return this.contentFlag;
    }

    public final boolean isShowStudentVerificationCell() {
        return this.showStudentVerificationCell;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleStudentVerificationData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StudentVerificationDataHolder) {
                StudentVerificationDataHolder other = (StudentVerificationDataHolder) o;
                if (Intrinsics.areEqual(this.retailer, other.retailer) && Intrinsics.areEqual(this.contentFlag, other.contentFlag) && this.showStudentVerificationCell == other.showStudentVerificationCell) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RetailerSpace retailer = this.retailer;
        int result = (retailer != null ? retailer.hashCode() : 0) * 31;
        String contentFlag = this.contentFlag;
        // The hash chains all three fields with multiplier 31. For example, retailer hash 1, flag
        // hash 2 and visibility true give (1 * 31 + 2) * 31 + 1 = 1024.
        result = (result + (contentFlag != null ? contentFlag.hashCode() : 0)) * 31;
        int i = this.showStudentVerificationCell ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "StudentVerificationDataHolder(retailer=" + this.retailer + ", contentFlag=" + this.contentFlag + ", showStudentVerificationCell=" + this.showStudentVerificationCell + ")";
    }
}
