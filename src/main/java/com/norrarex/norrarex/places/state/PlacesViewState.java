/*
 * Render state for the places view: a list of PlacesItem rows and an ErrorViewState. The no-arg
 * and mask constructors fill in defaults, and copy builds a new instance. copy$default keeps this
 * state's current value for any field whose mask bit is set.
 */
package com.norrarex.norrarex.places.state;

import com.norrarex.norrarex.places.PlacesItem;
import com.norrarex.norrarex.retailer2.ErrorViewState;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlacesViewState {

    private final List<PlacesItem> storeHolders;

    private final ErrorViewState retailerError;

    public final List<PlacesItem> getStoreHolders() {
        return this.storeHolders;
    }

    public PlacesViewState() {
        // Mask 3 sets both bits, so this starts with an empty list and a default ErrorViewState.
        this(null, null, 3, null);
    }

    public PlacesViewState(List<? extends PlacesItem> storeHolders, ErrorViewState retailerError) {
        // The raw local only drops the wildcard; the given list itself is stored, not copied.
        List list  = storeHolders;
        this.storeHolders = list;
        this.retailerError = retailerError;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public PlacesViewState(List list, ErrorViewState retailerError, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is the list and bit 2 the error. For example, mask 2 keeps the given list but
        // swaps in a new ErrorViewState(false, null, 3, null).
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list,
                (mask & 2) != 0 ? new ErrorViewState(false, null, 3, null) : retailerError);
    }

    public static PlacesViewState copy$default(PlacesViewState state, List list, ErrorViewState retailerError, int mask, Object marker) {
        // Here a set bit keeps this state's current field instead of the argument. For example,
        // mask 1 with a new error yields the old storeHolders plus that error.
        return state.copy((mask & 1) != 0 ? state.storeHolders : list, (mask & 2) != 0 ? state.retailerError : retailerError);
    }

    public final PlacesViewState copy(List<? extends PlacesItem> storeHolders, ErrorViewState retailerError) {
        return new PlacesViewState(storeHolders, retailerError);
    }

    public final boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof PlacesViewState) {
                PlacesViewState placesViewState = (PlacesViewState)paramObject;
                if (Objects.equals(this.storeHolders, placesViewState.storeHolders) && Objects.equals(this.retailerError, placesViewState.retailerError))
                    return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        List<PlacesItem> list = this.storeHolders;
        int j = 0;
        int i;
        if (list != null) {
            i = list.hashCode();
        } else {
            i = 0;
        }
        // The result is listHash*31 + errorHash, with null as 0. For example, list hash 2 and a
        // null error give 62.
        i = i * 31;
        ErrorViewState errorViewState = this.retailerError;
        if (errorViewState != null)
            j = errorViewState.hashCode();
        return i + j;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlacesViewState(storeHolders=");
        stringBuilder.append(this.storeHolders);
        stringBuilder.append(", retailerError=");
        stringBuilder.append(this.retailerError);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
