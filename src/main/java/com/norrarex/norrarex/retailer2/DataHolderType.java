package com.norrarex.norrarex.retailer2;

/**
 * Discount has no matching handler in DataHolderListener.
 */
public enum DataHolderType {
    Season,
    Ordering,
    StudentVerification,
    Discount,
    Offer,
    Ticket,
    Reward,
    Voucher,
    StampCard,
    Referral,
    Tutorial,
    Menu,
    Outlet
}
