/*
 * View action that delivers a whole list of RetailerContentBase items at once, whereas
 * RetailerContentUpdateViewAction carries a single item.
 */
package com.norrarex.norrarex.actions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentListViewAction extends RetailerViewAction {
    private final List<RetailerContentBase> list;

    public final List<RetailerContentBase> getList() {
        return this.list;
    }

    public RetailerContentListViewAction(List<? extends RetailerContentBase> list) {
        super(null);
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The null check just before this line means the field is set on every instance; the cast
        // from the wildcard list type is unchecked.
        this.list = (List)list;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentListViewAction) {
                RetailerContentListViewAction that = (RetailerContentListViewAction)other;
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
        // Follows the List hashCode contract, so lists that are equal in the same order give equal
        // hashes, in line with equals.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentListViewAction(list=" + this.list + ")";
    }
}
