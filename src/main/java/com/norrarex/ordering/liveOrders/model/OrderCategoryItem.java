/*
 * Immutable section header row for the live orders list, reporting view type 1 and holding the
 * header text that SectionHeaderViewHolder displays. Equality and hash depend only on the header
 * string.
 */
package com.norrarex.ordering.liveOrders.model;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCategoryItem extends LiveOrderListItem {

    private String header;

    @Override
    public int getViewType() {
        return 1;
    }

    public final String getHeader() {
        return header;
    }

    public OrderCategoryItem(String header) {
        super();
        this.header = header;
    }

    /**
     * Two items are equal when their headers match, with null equal to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderCategoryItem) {
                OrderCategoryItem other = (OrderCategoryItem) obj;
                if (Intrinsics.areEqual(this.header, other.header)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the header's hash, or 0 when the header is null.
     */
    @Override
    public int hashCode() {
        String header = this.header;
        return header != null ? header.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderCategoryItem(header=" + this.header + ")";
    }
}
