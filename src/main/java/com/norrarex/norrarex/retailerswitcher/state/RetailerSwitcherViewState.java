/*
 * An immutable view state for the retailer switcher that holds the list of switcher items and an
 * error view state, with value equality over both. copy always builds a new instance from the
 * values it is given. copyWithDefaults$default fills chosen fields from an existing instance
 * according to a bit mask before calling copy. Both fields are non-null after every constructor.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import com.norrarex.norrarex.retailer2.ErrorViewState;
import com.norrarex.norrarex.retailer2.SwitcherItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class RetailerSwitcherViewState {

    private final List<SwitcherItem> retailerHolders;

    private final ErrorViewState retailerError;

    public final List<SwitcherItem> getRetailerHolders() {
        return this.retailerHolders;
    }

    public RetailerSwitcherViewState(List<? extends SwitcherItem> retailerHolders, ErrorViewState retailerError) {
        Intrinsics.checkParameterIsNotNull(retailerHolders, "retailerHolders");
        Intrinsics.checkParameterIsNotNull(retailerError, "retailerError");
        // The wildcard list is cast and stored by reference, so the caller's list becomes this
        // state's list.
        this.retailerHolders = (List<SwitcherItem>) retailerHolders;
        this.retailerError = retailerError;
    }

    /**
     * Bit 1 of the mask substitutes the list from CollectionsKt.emptyList(), and bit 2 a new ErrorViewState. For
     * example, mask 3 replaces both, while mask 2 keeps the given list and replaces only the
     * error.
     */
    public RetailerSwitcherViewState(List list, ErrorViewState errorViewState, int i2, DefaultConstructorMarker gVar) {
        this((i2 & 1) != 0 ? CollectionsKt.emptyList() : list, (i2 & 2) != 0 ? new ErrorViewState(false, null, 3, null) : errorViewState);
    }

    /**
     * Bit 1 keeps the current retailerHolders and bit 2 the current retailerError, in place of the
     * passed arguments. For example, mask 2 with a new list yields that list paired with the old
     * error. The final Object argument is ignored.
     */
    public static RetailerSwitcherViewState copyWithDefaults$default(RetailerSwitcherViewState retailerSwitcherViewState, List list, ErrorViewState errorViewState, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            list = retailerSwitcherViewState.retailerHolders;
        }
        if ((i2 & 2) != 0) {
            errorViewState = retailerSwitcherViewState.retailerError;
        }
        return retailerSwitcherViewState.copy(list, errorViewState);
    }

    public final RetailerSwitcherViewState copy(List<? extends SwitcherItem> retailerHolders, ErrorViewState retailerError) {
        Intrinsics.checkParameterIsNotNull(retailerHolders, "retailerHolders");
        Intrinsics.checkParameterIsNotNull(retailerError, "retailerError");
        return new RetailerSwitcherViewState(retailerHolders, retailerError);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RetailerSwitcherViewState) {
                RetailerSwitcherViewState retailerSwitcherViewState = (RetailerSwitcherViewState) o;
                // Both fields must match; lists compare element by element in order through
                // List.equals.
                if (Intrinsics.areEqual(this.retailerHolders, retailerSwitcherViewState.retailerHolders) && Intrinsics.areEqual(this.retailerError, retailerSwitcherViewState.retailerError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List list = this.retailerHolders;
        // Combines the two hashes as list hash times 31 plus error hash. For example, hashes 5 and
        // 7 give 5*31+7 = 162. The null branches yield 0, though the constructor's checks leave
        // both fields non-null.
        int result = (list != null ? list.hashCode() : 0) * 31;
        ErrorViewState errorViewState = this.retailerError;
        return result + (errorViewState != null ? errorViewState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RetailerSwitcherViewState(retailerHolders=" + this.retailerHolders + ", retailerError=" + this.retailerError + ")";
    }

    public RetailerSwitcherViewState() {
        // Mask 3 sets both bits, so the null list becomes emptyList() and the null error becomes a
        // new ErrorViewState.
        this(null, null, 3, null);
    }
}
