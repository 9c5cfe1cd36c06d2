/*
 * Keeps only the referred campaigns of one retailer from each list emitted by the referral
 * requester stream.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class ReferredCampaignRetailerFilter implements Function<List<ReferredCampaign>, List<ReferredCampaign>> {
    final long retailerId;

    ReferredCampaignRetailerFilter(long retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public List<ReferredCampaign> apply(List<ReferredCampaign> list) {
        return filterByRetailer(list);
    }

    /**
     * Builds a new list of the matching campaigns in their original order and leaves the input
     * unchanged; an empty input or no match gives an empty list, and repeated campaigns are all
     * kept.
     */
    public final List<ReferredCampaign> filterByRetailer(List<ReferredCampaign> list) {
        ArrayList<ReferredCampaign> arrayList = new ArrayList<>();
        for (ReferredCampaign referredCampaign : list) {
            if (referredCampaign.getRetailerId() == this.retailerId) {
                arrayList.add(referredCampaign);
            }
        }
        return arrayList;
    }
}
