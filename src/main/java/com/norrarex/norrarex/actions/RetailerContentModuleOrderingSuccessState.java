/*
 * Content state holding the ordered list of ModuleOrderType values that was loaded. Element order
 * is part of its identity: equals and hashCode use the list's own contract, so the same modules in
 * a different order give an unequal state.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentModuleOrderingSuccessState extends RetailerContentState {
    private final List<ModuleOrderType> moduleOrdering;

    public final List<ModuleOrderType> getModuleOrdering() {
        return this.moduleOrdering;
    }

    public RetailerContentModuleOrderingSuccessState(List<? extends ModuleOrderType> moduleOrdering) {
        super(null);
        Intrinsics.checkParameterIsNotNull(moduleOrdering, "moduleOrdering");
        // Null is rejected just before this cast, and the list is kept by reference rather than
        // copied.
        this.moduleOrdering = (List)moduleOrdering;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentModuleOrderingSuccessState) {
                RetailerContentModuleOrderingSuccessState that = (RetailerContentModuleOrderingSuccessState)other;
                if (Intrinsics.areEqual(this.moduleOrdering, that.moduleOrdering)) {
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
        List moduleOrdering = this.moduleOrdering;
        // By the List contract, a one-element list hashes to 31 * 1 plus the element's hash.
        return moduleOrdering != null ? moduleOrdering.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentModuleOrderingSuccesState(moduleOrdering=" + this.moduleOrdering + ")";
    }
}
