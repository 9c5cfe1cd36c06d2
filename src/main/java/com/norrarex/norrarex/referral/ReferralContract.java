/*
 * Defines the referral screen's view and presenter interfaces. The view takes campaign fields one
 * call at a time. It also offers six routing calls, for an immediate, deferred or plain campaign
 * screen, each in a current and a legacy form, and each is given the campaign and its branch URL.
 * The presenter loads by campaign id or renders a campaign that has already been fetched.
 */
package com.norrarex.norrarex.referral;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface ReferralContract {
  interface ReferralView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
    void showTitle(String title);

    void showDescription(String description);

    void showImageUrl(String imageUrl);

    void hideImage();

    void showEndDate(Date date);

    void showEarnedRewards(int earned);

    void showLockedRewards(int locked);

    void hideLockedRewards();

    void hideReward();

    void showCampaignId(int campaignId);

    void showReferralCampaign(ReferredCampaign referralCampaign, String branchUrl);

    void showDeferredReward(ReferredCampaign referralCampaign, String branchUrl);

    void showImmediateReward(ReferredCampaign referralCampaign, String branchUrl);

    void showReferralCampaignLegacy(ReferredCampaign referralCampaign, String branchUrl);

    void showDeferredRewardLegacy(ReferredCampaign referralCampaign, String branchUrl);

    void showImmediateRewardLegacy(ReferredCampaign referralCampaign, String branchUrl);

    final class ReferralViewErrors {

      /**
       * Rejects a null throwable with an exception from the Intrinsics check, then hands both
       * arguments to the shared ErrorView default handling.
       */
      public static void handleError(ReferralView view, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "error");
        ErrorView.ErrorDefaults.handleError(view, throwable);
      }

    }

  }

  interface ReferralPresenter extends MvpPresenter<ReferralView> {
    void loadReferral(int campaignId);

    void displayCampaign(ReferredCampaign referralCampaign);

  }

}
