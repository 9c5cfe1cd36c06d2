/*
 * Content state wrapping a list of DataHolderPresenter items, with equality and hashing taken from
 * the list's own equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.DataHolderPresenter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentListState extends RetailerContentState2 {
    /**
     * Neither final nor null-checked; a null list hashes to 0 and equals another state whose list
     * is also null.
     */
    private List<DataHolderPresenter> list;

    public final List<DataHolderPresenter> getList() {
        return list;
    }


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof RetailerContentListState) {
                RetailerContentListState that = (RetailerContentListState)other;
                if (Intrinsics.areEqual(this.list, that.list)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List list = this.list;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentContent(list=" + this.list + ")";
    }

    /**
     * The class is final and this constructor protected, so only code in this package can create
     * instances, and the list is kept by reference.
     */
    protected RetailerContentListState(List<DataHolderPresenter> list) {
        super(null);
        this.list = list;
    }
}
