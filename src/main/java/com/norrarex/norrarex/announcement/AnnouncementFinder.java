package com.norrarex.norrarex.announcement;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

/**
 * Interface used to abstract implementation of finding Discount or Announcement details
 */
public interface AnnouncementFinder {

    /**
     * Both lookups match on retailer and item id together, and null means not found.
     */
    Discount findDiscount(Integer retailerId, long discountId);

    Announcement findAnnouncement(Integer retailerId, long announcementId);
}
