/*
 * Merges the latest announcement and discount lists into one banner list, serving as the combining
 * function of an RxJava combineLatest.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.functions.BiFunction;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class BannerItemsCombiner implements BiFunction<List<Announcement>, List<Discount>, List<BannerItem>> {
    public static final BannerItemsCombiner INSTANCE = new BannerItemsCombiner();

    BannerItemsCombiner() {
    }

    @Override
    public List<BannerItem> apply(List<Announcement> announcements, List<Discount> discounts) {
        return combine(announcements, discounts);
    }

    public final List<BannerItem> combine(List<Announcement> announcements, List<Discount> discounts) {
        // Appending to an empty list yields a new list with all announcements first and then all
        // discounts, each in source order; for example 2 announcements and 3 discounts give 5
        // items, with the discounts at indexes 2 to 4.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), announcements), discounts);
    }
}
