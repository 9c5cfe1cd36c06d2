/*
 * Wraps a list of ReferredCampaign items as a Data payload. The constructor throws on a null list
 * and stores the caller's list directly, so an empty list is accepted and the caller's later edits
 * show through the getter.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataReferralCampaigns implements Data {


    public final List<ReferredCampaign> getReferralCampaigns() {
        return referralCampaigns;
    }

    public DataReferralCampaigns(@NotNull List<ReferredCampaign> referralCampaigns) {
        Intrinsics.checkParameterIsNotNull(referralCampaigns, "referralCampaigns");
        this.referralCampaigns = referralCampaigns;
    }

    @Expose
    private final List<ReferredCampaign> referralCampaigns;

}
