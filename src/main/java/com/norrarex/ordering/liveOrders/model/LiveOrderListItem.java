/*
 * Base type for rows in the live orders list, each reporting an integer view type that an adapter
 * can use to choose a view holder: 0 for LiveOrderItem and 1 for OrderCategoryItem.
 */
package com.norrarex.ordering.liveOrders.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LiveOrderListItem {

    /**
     * Holds no members; the public constructor takes an ignored marker and only delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);

    public abstract int getViewType();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
