/*
 * Reduces each campaign announcement list to the entries of one retailer, serving as a map step on
 * the requester stream.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class CampaignAnnouncementRetailerFilter implements Function<List<Announcement>, List<Announcement>> {
    final int retailerId;

    CampaignAnnouncementRetailerFilter(int retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<Announcement> apply(List<Announcement> list) {
        return filterByRetailer(list);
    }

    /**
     * Copies matches into a new list in their original order without changing the input; an empty
     * input or no match gives an empty list, and repeated entries all pass through.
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
