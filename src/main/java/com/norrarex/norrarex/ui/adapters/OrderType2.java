/*
 * Ordering types, each carrying an integer code. The code equals the ordinal for every constant
 * except ERROR, whose code is -1 while its ordinal is 7.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

public enum OrderType2 {
    ORDERING_FULL_WIDTH(0),
    ORDER_AHEAD(1),
    PRE_O_DAY(2),
    QIK_SERVE_ORDER_AHEAD(3),
    ORDER_AT_TABLE(4),
    ORDERING_PARTNER(5),
    SHOP_ONLINE(6),
    ERROR(-1);

    public static final OrderTypeFactory Companion = new OrderTypeFactory();
    private final int code;

    private OrderType2(int code) {
        this.code = code;
    }

    public static final class OrderTypeFactory {
        private OrderTypeFactory() {
        }

        // Looks up by ordinal, not by code.
        @NonNull
        public final OrderType2 fromOrdinal(int ordinal) {
            // So fromOrdinal(7) returns ERROR, and fromOrdinal(-1) throws
            // ArrayIndexOutOfBoundsException rather than returning ERROR.
            return OrderType2.values()[ordinal];
        }
    }
}
