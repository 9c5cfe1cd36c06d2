/*
 * Immutable value for the state where the live orders list failed to load, holding a title and a
 * message. Equality, hash and string form depend only on those two strings.
 */
package com.norrarex.ordering.list;

import kotlin.jvm.internal.Intrinsics;

public final class OrderLoadingErrorState extends ListMessage {

    private final String title;
    private final String message;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return message;
    }

    /**
     * The same strings go to ListMessage and to this class's fields, and the third ListMessage
     * argument is passed as null.
     */
    public OrderLoadingErrorState(String title, String message) {
        super(title, message, null);
        this.title = title;
        this.message = message;
    }

    /**
     * Requires the same class, so a NoOrdersState with identical text is not equal to this state;
     * both strings must match, with null equal to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderLoadingErrorState) {
                OrderLoadingErrorState other = (OrderLoadingErrorState) obj;
                if (Intrinsics.areEqual(getTitle(), other.getTitle()) && Intrinsics.areEqual(getSubtitle(), other.getSubtitle())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null parts count as 0; for example, a null title and message "a" give 0 * 31 + 97 = 97.
     */
    @Override
    public int hashCode() {
        String title = getTitle();
        int hash = (title != null ? title.hashCode() : 0) * 31;
        String message = getSubtitle();
        return hash + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OrderLoadingError(title=" + getTitle() + ", message=" + getSubtitle() + ")";
    }
}
