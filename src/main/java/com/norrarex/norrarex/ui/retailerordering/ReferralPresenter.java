/*
 * Declares the presenter for referral rows, which shows either a campaign or an error. It extends
 * Bindable so a list holder can return it from getBinder.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.ReferralItem;
import com.norrarex.norrarex.ui.adapters.ReferralItem2;
import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface ReferralPresenter extends Bindable {

    /**
     * Shared fallbacks that take the presenter as an argument. reset does nothing, and the other
     * two only throw on a null item.
     */
    public final class ReferralPresenterDefaults {
        public static void reset(ReferralPresenter referralPresenter) {
        }

        public static void showError(ReferralPresenter referralPresenter, ReferralItem referralItem) {
            Intrinsics.checkParameterIsNotNull(referralItem, "errorDataHolder");
        }

        public static void showCampaign(ReferralPresenter referralPresenter, ReferralItem2 referralItem2, boolean z, boolean z2) {
            Intrinsics.checkParameterIsNotNull(referralItem2, "referralCampaignHolder");
        }
    }

    void showCampaign(ReferralItem2 referralItem2, boolean z, boolean z2);

    void showError(ReferralItem referralItem);
}
