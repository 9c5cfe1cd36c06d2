/*
 * Immutable value for the empty state of the live orders list, holding a title and a message.
 * Equality, hash and string form depend only on those two strings.
 */
package com.norrarex.ordering.list;

import kotlin.jvm.internal.Intrinsics;

public final class NoOrdersState extends ListMessage {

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
    public NoOrdersState(String title, String message) {
        super(title, message, null);
        this.title = title;
        this.message = message;
    }

    /**
     * Matches only another NoOrdersState whose title and subtitle are both equal;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoOrdersState) {
                NoOrdersState other = (NoOrdersState) obj;
                if (Intrinsics.areEqual(getTitle(), other.getTitle()) && Intrinsics.areEqual(getSubtitle(), other.getSubtitle())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Null parts count as 0; for example, title "a" (hash 97) and a null message give 97 * 31 + 0
     * = 3007.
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
        return "NoOrders(title=" + getTitle() + ", message=" + getSubtitle() + ")";
    }
}
