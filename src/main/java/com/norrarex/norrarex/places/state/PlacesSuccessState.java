/*
 * PlacesState for a loaded list of retailer spaces, with two user-selection flags and a list of
 * favourite flags. Fields are set once in the constructor and read through getters. Equals,
 * hashCode and toString cover all four fields in field order.
 */
package com.norrarex.norrarex.places.state;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;
import java.util.Objects;

public final class PlacesSuccessState extends PlacesState {

    private final List<RetailerSpace> retailers;

    private final boolean userSelectedUni;

    private final boolean userSelectedWork;

    private List<Boolean> isFavorited;

    public final List<RetailerSpace> getRetailers() {
        return this.retailers;
    }

    public final boolean isUserSelectedUni() {
        return this.userSelectedUni;
    }

    public final boolean isUserSelectedWork() {
        return this.userSelectedWork;
    }

    public final List<Boolean> isFavorited() {
        return this.isFavorited;
    }

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show through this state and alter its hash.
     */
    public PlacesSuccessState(List<RetailerSpace> retailers, boolean userSelectedUni, boolean userSelectedWork, List<Boolean> isFavorited) {
        super(null);
        this.retailers = retailers;
        this.userSelectedUni = userSelectedUni;
        this.userSelectedWork = userSelectedWork;
        this.isFavorited = isFavorited;
    }

    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof PlacesSuccessState) {
                PlacesSuccessState placesSuccessState = (PlacesSuccessState)paramObject;
                // Booleans compare with ==, and lists with Objects.equals. A null list matches
                // only null, and separate lists with equal elements match.
                if (Objects.equals(this.retailers, placesSuccessState.retailers)
                        && this.userSelectedUni == placesSuccessState.userSelectedUni
                        && this.userSelectedWork == placesSuccessState.userSelectedWork
                        && Objects.equals(this.isFavorited, placesSuccessState.isFavorited))
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<RetailerSpace> list = this.retailers;
        int i = (list != null ? list.hashCode() : 0) * 31;
        // Each boolean adds 1 or 0 before the next *31. For example, retailers null, uni true,
        // work false and favourites null gives ((0+1)*31+0)*31+0 = 961.
        int uni = this.userSelectedUni ? 1 : 0;
        int k = (i + uni) * 31;
        int work = this.userSelectedWork ? 1 : 0;
        int k1 = (k + work) * 31;
        List<Boolean> list1 = this.isFavorited;
        return k1 + (list1 != null ? list1.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlacesSuccessState(retailers=");
        stringBuilder.append(this.retailers);
        stringBuilder.append(", userSelectedUni=");
        stringBuilder.append(this.userSelectedUni);
        stringBuilder.append(", userSelectedWork=");
        stringBuilder.append(this.userSelectedWork);
        stringBuilder.append(", isFavorited=");
        stringBuilder.append(this.isFavorited);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
