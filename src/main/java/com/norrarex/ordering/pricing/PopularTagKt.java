/*
 * Treats a tag as popular only when its name equals "Popular Item" exactly, case included; a null
 * name gives false.
 */
package com.norrarex.ordering.pricing;

import com.norrarex.lib.io.model.yoyo.Tag;

import kotlin.jvm.internal.Intrinsics;

public final class PopularTagKt {
    public static final boolean isPopularItem(Tag tag) {
        Intrinsics.checkParameterIsNotNull(tag, "$this$isPopularItem");
        return Intrinsics.areEqual(tag.getName(), "Popular Item");
    }
}
