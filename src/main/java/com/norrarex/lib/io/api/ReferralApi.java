/*
 * RxJava calls list referred campaigns, with a useCache flag, and fetch the referral branch data
 * for one campaign id. A nested helper lets callers omit the flag.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;

import io.reactivex.Observable;

import java.util.List;

public interface ReferralApi {

    Observable<List<ReferredCampaign>> getReferredCampaigns(boolean useCache);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class ReferralApiDefaults {

        /**
         * useCache is the only parameter, at bit 1: mask 1 forces true, and mask 0 passes the
         * caller's value.
         */
        public static Observable getReferredCampaigns$default(ReferralApi api, boolean useCache, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReferredCampaigns");
            }
            return api.getReferredCampaigns((mask & 1) != 0 ? true : useCache);
        }
    }

    Observable<DataReferralBranch> getReferralBranch(int referredCampaignsId);
}
