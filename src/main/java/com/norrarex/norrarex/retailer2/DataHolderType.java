/*
 * Thirteen kinds of retailer-space data, returned by DataHolderPresenter.getType to identify what
 * a presenter shows; the constant names line up with DataHolderListener's handlers.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.Ordering;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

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
