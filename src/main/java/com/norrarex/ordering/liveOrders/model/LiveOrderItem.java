/*
 * Immutable row model for one live order, holding the header text, the status body and the order
 * id, and reporting view type 0. Equality, hash and string form use all three fields.
 */
package com.norrarex.ordering.liveOrders.model;

import kotlin.jvm.internal.Intrinsics;

public final class LiveOrderItem extends LiveOrderListItem {

    private final String header;
    private final String body;
    private final String id;

    public LiveOrderItem(String header, String body, String id) {
        super();
        this.header = header;
        this.body = body;
        this.id = id;
    }

    public final String getHeader() {
        return header;
    }

    public final String getBody() {
        return body;
    }

    public final String getId() {
        return id;
    }

    /**
     * View type 0 separates order rows from OrderCategoryItem headers, which report 1.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * All three fields must match, with null equal to null, so two orders with identical text but
     * different ids are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveOrderItem) {
                LiveOrderItem other = (LiveOrderItem) obj;
                if (Intrinsics.areEqual(header, other.header) && Intrinsics.areEqual(body, other.body) && Intrinsics.areEqual(id, other.id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in order with multiplier 31 and null as 0; for example, header "a" (97),
     * null body and id "b" (98) give (97 * 31 + 0) * 31 + 98 = 93315.
     */
    @Override
    public int hashCode() {
        String header = this.header;
        int hash = (header != null ? header.hashCode() : 0) * 31;
        String body = this.body;
        int hash2 = (hash + (body != null ? body.hashCode() : 0)) * 31;
        String id = this.id;
        return hash2 + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LiveOrderItem(header=" + header + ", body=" + body + ", id=" + id + ")";
    }
}
