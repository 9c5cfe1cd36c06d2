/*
 * A retailer-switcher state that carries the loaded list of RetailerSwitcherElement items and is
 * compared by that list. Two instances are equal when their lists are equal under List.equals,
 * which checks elements in order. The same elements in a different order therefore make a
 * different state.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import com.norrarex.norrarex.retailer2.RetailerSwitcherElement;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class SuccessState extends RetailerSwitcherState {

    private final List<RetailerSwitcherElement> retailerSwitcherElements;

    public SuccessState(List<RetailerSwitcherElement> retailerSwitcherElement) {
        super(null);
        Intrinsics.checkParameterIsNotNull(retailerSwitcherElement, "retailerSwitcherElement");
        // The list is stored by reference, so later changes to the caller's list show through
        // getRetailerSwitcherElements and alter equals and hashCode.
        this.retailerSwitcherElements = retailerSwitcherElement;
    }

    public final List<RetailerSwitcherElement> getRetailerSwitcherElements() {
        return this.retailerSwitcherElements;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SuccessState) {
                SuccessState retailerSwitcherSuccessState = (SuccessState) o;
                if (Intrinsics.areEqual(this.retailerSwitcherElements, retailerSwitcherSuccessState.retailerSwitcherElements)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List list = this.retailerSwitcherElements;
        // Uses the list's content hash, matching the content-based equals.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the label RetailerSwitcherSuccessState and the singular field name
        // retailerSwitcherElement, not the class and field names.
        return "RetailerSwitcherSuccessState(retailerSwitcherElement=" + this.retailerSwitcherElements + ")";
    }
}
