/*
 * Lists the display callbacks a retailer screen offers for its content: vouchers, stamp cards,
 * offers, purchases, point rewards, referrals, discounts and whole retailer spaces, each given by
 * id or as a model object.
 */
package com.norrarex.norrarex.retailerspace2;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Content callbacks shared by retailer screens. Vouchers and stamp cards are addressed by a long id,
 * retailers by the whole space.
 */
public interface RetailerView {
    void showVoucher(long voucherId);

    void showStampCardsForRetailer(long retailerId);

    void showRetailerOffers(String retailerId);

    void showPointRewards(ArrayList<PointReward> rewards, String label, int count);

    void showPointReward(PointReward reward, String label, int count);

    /**
     * Retailer ids are typed per method: long for stamp cards, int here, and String for offers and
     * discounts, so callers must convert to match.
     */
    void showVouchersForRetailer(int retailerId);

    void showPurchase(InAppPurchase purchase);

    void showPurchases(List<InAppPurchase> purchases, boolean showAll);

    void showReferral(ReferredCampaign campaign);

    void showRetailer(RetailerSpace retailerSpace);

    void showDiscount(String retailerId, String discountId);

    void showStampCard(StampCard stampCard);
}
