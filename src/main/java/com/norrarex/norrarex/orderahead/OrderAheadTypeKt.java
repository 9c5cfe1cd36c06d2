/*
 * Kotlin extension helper that returns true only for PRE_O_DAY and throws on a null receiver.
 */
package com.norrarex.norrarex.orderahead;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAheadTypeKt {
    public static final boolean isPreODay(OrderAheadType orderAheadType) {
        Intrinsics.checkParameterIsNotNull(orderAheadType, "$this$isPreODay");
        return orderAheadType == OrderAheadType.PRE_O_DAY;
    }
}
