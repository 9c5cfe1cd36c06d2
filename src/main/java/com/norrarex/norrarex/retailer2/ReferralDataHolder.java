/*
 * Holds a list of referred campaigns and the retailer they belong to, and reports
 * DataHolderType.Referral. setListener passes the holder to the binder's
 * handleReferralCampaignData. Equality and hashing cover the list and the retailer.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralDataHolder extends DataHolderPresenter {
    private final DataHolderType type;

    /**
     * Stored by reference. Equality goes through List.equals, so two holders are equal only when
     * both lists hold equal campaigns in the same order.
     */
    private final List<ReferredCampaign> campaigns;
    /**
     * Has no getter, but still takes part in equals, hashCode and toString.
     */
    private final RetailerSpace retailer;

    public final List<ReferredCampaign> getCampaigns() {
        return campaigns;
    }

    public ReferralDataHolder(List<ReferredCampaign> campaigns, RetailerSpace retailer) {
        super(null);
        this.campaigns = campaigns;
        this.retailer = retailer;
        this.type = DataHolderType.Referral;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> listenerViewHolder) {
        // The binder receives the whole holder and reads the campaigns through getCampaigns.
        listenerViewHolder.getBinder().handleReferralCampaignData(this);
    }

    @Override
    public DataHolderType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof ReferralDataHolder) != false) {
                ReferralDataHolder referralDataHolder = (ReferralDataHolder)o;
                if (Intrinsics.areEqual(this.campaigns, referralDataHolder.campaigns) && Intrinsics.areEqual(this.retailer, referralDataHolder.retailer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<ReferredCampaign> campaigns = this.campaigns;
        // A null list or retailer counts as 0. Example: with both null the result is 0*31 + 0 = 0.
        int hashCode = (campaigns != null ? campaigns.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        return hashCode + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReferralDataHolder(campaigns=" + this.campaigns + ", retailer=" + this.retailer + ")";
    }
}
