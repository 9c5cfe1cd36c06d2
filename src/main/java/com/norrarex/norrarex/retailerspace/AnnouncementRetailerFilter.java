/*
 * Keeps only the announcements of one retailer, as an RxJava map step applied to each emitted
 * list.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class AnnouncementRetailerFilter implements Function<List<Announcement>, List<Announcement>> {
    final int retailerId;

    AnnouncementRetailerFilter(int retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<Announcement> apply(List<Announcement> list) {
        return filterByRetailer(list);
    }

    /**
     * Builds a new list in input order and leaves the input untouched; an empty input or no match
     * gives an empty list, and duplicate entries are all kept.
     */
    public final List<Announcement> filterByRetailer(List<Announcement> list) {
        ArrayList<Announcement> arrayList = new ArrayList<>();
        for (Announcement announcement : list) {
            if (announcement.getRetailerId() == this.retailerId) {
                arrayList.add(announcement);
            }
        }
        return arrayList;
    }
}
