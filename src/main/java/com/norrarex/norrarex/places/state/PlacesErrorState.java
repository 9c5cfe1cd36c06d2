/*
 * PlacesState that carries the Throwable behind a failure, with equality, hash and text form based
 * on that Throwable alone.
 */
package com.norrarex.norrarex.places.state;

import java.util.Objects;

public final class PlacesErrorState extends PlacesState {

    private final Throwable error;

    public final Throwable getError() {
        return this.error;
    }

    public PlacesErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof PlacesErrorState) {
                PlacesErrorState placesErrorState = (PlacesErrorState) paramObject;
                // Throwable itself keeps Object's identity equality, so unless a subclass
                // overrides equals, two states match only when they hold the same Throwable object
                // or both hold null.
                if (Objects.equals(this.error, placesErrorState.error))
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Throwable throwable = this.error;
        // A null error hashes to 0; otherwise the Throwable's own hash is used directly.
        return (throwable != null) ? throwable.hashCode() : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlacesErrorState(error=");
        stringBuilder.append(this.error);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
