package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the loaded referral campaigns; an empty list is accepted.
 */
public final class RetailerReferralsSuccessState extends RetailerContentState {
    private final List<ReferredCampaign> referrals;

    public RetailerReferralsSuccessState(List<ReferredCampaign> referrals) {
        super(null);
        Intrinsics.checkParameterIsNotNull(referrals, "referrals");
        // The list is held by reference, so later changes by the caller alter equality and
        // hashing.
        this.referrals = referrals;
    }

    /**
     * Getter for property "referrals".
     */
    public final List<ReferredCampaign> getReferrals() {
        return this.referrals;
    }

    /**
     * Compares two RetailerReferralsSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerReferralsSuccessState) {
                RetailerReferralsSuccessState retailerReferralsSuccessState = (RetailerReferralsSuccessState) obj;
                if (Intrinsics.areEqual(this.referrals, retailerReferralsSuccessState.referrals)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerReferralsSuccessState object.
     */
    @Override
    public int hashCode() {
        List<ReferredCampaign> referrals = this.referrals;
        // Uses List.hashCode, so element order matters; an empty list hashes to 1.
        if (referrals != null) {
            return referrals.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerReferralsSuccessState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerReferralsSuccessState(referrals=" + this.referrals + ")";
    }
}
