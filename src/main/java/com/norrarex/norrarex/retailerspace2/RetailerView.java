package com.norrarex.norrarex.retailerspace2;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Content callbacks shared by retailer screens. Campaigns are addressed by a long id, retailers by
 * the whole space.
 */
public interface RetailerView {
    void hideCampaign(long campaignId);

    void showCampaignId(long campaignId);

    void showMessage(String message);

    void showPointRewards(ArrayList<PointReward> rewards, String label, int count);

    void showPointReward(PointReward reward, String label, int count);

    void showPoints(int points);

    void showPurchase(InAppPurchase purchase);

    void showPurchases(List<InAppPurchase> purchases, boolean showAll);

    void showReferral(ReferredCampaign campaign);

    void showRetailer(RetailerSpace retailerSpace);

    void showRetailerInfo(String name, String logoUrl);

    void showStampCard(StampCard stampCard);
}
