/*
 * Looks up one announcement or discount in the lists held by LocalDataCache, matching on retailer
 * id and item id; nothing is fetched, so results depend on what the cache subjects last held.
 */
package com.norrarex.norrarex.announcement;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.repository.LocalDataCache;

import java.util.List;

/**
 * Implementation of Discount and Announcement fetched from different subjects
 */
public final class AnnouncementDiscountFinder implements AnnouncementFinder {

    /**
     * @return The cached announcement matching both ids, or null
     */
    @Override
    public Announcement findAnnouncement(Integer retailerId, long announcementId) {
        // The latest list may be null, and then the method returns null.
        List<Announcement> localAnnouncements = LocalDataCache.INSTANCE.getAnnouncementsSubject().getValue();

        if (localAnnouncements != null) {
            for (Announcement announcement : localAnnouncements) {
                int retId = announcement.getRetailerId();
                // A null retailerId never matches. With retailerId 5 and announcementId 12, only
                // an entry holding both values is returned, and the first match wins.
                if (retailerId != null && retId == retailerId && announcement.getAnnouncementId() == announcementId) {
                    return announcement;
                }
            }
        }

        return null;
    }

    /**
     * @return The cached discount matching both ids, or null
     */
    @Override
    public Discount findDiscount(Integer retailerId, long discountId) {
        List<Discount> localDiscounts = LocalDataCache.INSTANCE.getDiscountsSubject().getValue();

        if (localDiscounts != null) {
            for (Discount discount : localDiscounts) {
                int retId = discount.getRetailerId();
                // Same rule as findAnnouncement: both ids must match.
                if (retailerId != null &&  retId == retailerId && discount.getId() == discountId) {
                    return discount;
                }
            }
        }

        return null;
    }
}
