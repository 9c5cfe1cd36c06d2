/*
 * Pairs a referral branch URL with a ReferredCampaign as a Data payload. The constructor checks
 * both for null before assigning either, so for instances built through it both getters return
 * non-null values.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataReferralBranch implements Data {

    public final String getBranchUrl() {
        return branchUrl;
    }

    public final ReferredCampaign getReferralCampaign() {
        return referralCampaign;
    }

    public DataReferralBranch(@NotNull String branchUrl, @NotNull ReferredCampaign referralCampaign) {
        Intrinsics.checkParameterIsNotNull(branchUrl, "branchUrl");
        Intrinsics.checkParameterIsNotNull(referralCampaign, "referralCampaign");
        this.branchUrl = branchUrl;
        this.referralCampaign = referralCampaign;
    }

    @Expose
    private final String branchUrl;
    @Expose
    private final ReferredCampaign referralCampaign;
}
