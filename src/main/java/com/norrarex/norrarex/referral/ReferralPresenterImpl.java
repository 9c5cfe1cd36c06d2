/*
 * Fetches a referral branch for a campaign id and sends the view to one of six reward screens; it
 * can also push a campaign's fields to the view one by one. loadReferral checks connectivity,
 * subscribes to the request through safeAsyncIoLoading with the lifecycle stream and the view, and
 * stores the subscription in the inherited disposables. A successful result goes to routeReward
 * with its branch URL and campaign, and a failure goes to view.showError. The config service
 * decides between branded and legacy screens and whether images are hidden.
 */
package com.norrarex.norrarex.referral;

import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralPresenterImpl extends BasePresenter implements ReferralContract.ReferralPresenter {

  private final ReferralContract.ReferralView view;
  private final Observable<Lifecycle.Event> lifecycle;

  private final ReferralApi referralRequester;
  private final LocationStatus connectivityService;
  private final AppConfigService2 appConfigService;

  public ReferralContract.ReferralView getView() {
    return this.view;
  }

  public Observable<Lifecycle.Event> getLifecycle() {
    return this.lifecycle;
  }

  /**
   * Injected; each dependency is null-checked with Intrinsics, which throws at construction rather
   * than on first use.
   */
  @Inject
  public ReferralPresenterImpl(ReferralContract.ReferralView view, Observable<Lifecycle.Event> lifecycle, ReferralApi referralRequester, LocationStatus connectivityService, AppConfigService2 appConfigService) {
    super();
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
    Intrinsics.checkParameterIsNotNull(referralRequester, "referralRequester");
    Intrinsics.checkParameterIsNotNull(connectivityService, "connectivityService");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    this.view = view;
    this.lifecycle = lifecycle;
    this.referralRequester = referralRequester;
    this.connectivityService = connectivityService;
    this.appConfigService = appConfigService;
  }

  @Override
  public void displayCampaign(ReferredCampaign referralCampaign) {
    Intrinsics.checkParameterIsNotNull(referralCampaign, "referralCampaign");
    getView().showTitle(referralCampaign.getTitle());
    getView().showDescription(referralCampaign.getDescription());
    getView().showEndDate(referralCampaign.getEndDate());
    getView().showCampaignId(referralCampaign.getCampaignId());
    if (this.appConfigService.shouldHideImages()) {
      getView().hideImage();
    } else {
      getView().showImageUrl(referralCampaign.getImageURL());
    }
    // Earned rewards are shown only when the campaign carries a reward object; without one the
    // whole reward area is hidden.
    if (referralCampaign.getReward() != null) {
      getView().showEarnedRewards(referralCampaign.getUserProgress().getEarnedRewards());
    } else {
      getView().hideReward();
    }
    // Checked apart from the reward: a locked count of 3 shows 3, while 0 or less hides the locked
    // row. getUserProgress is read on every path, so it must be non-null.
    if (referralCampaign.getUserProgress().getLockedRewards() > 0) {
      getView().showLockedRewards(referralCampaign.getUserProgress().getLockedRewards());
    } else {
      getView().hideLockedRewards();
    }
  }

  @Override
  public void loadReferral(int referralId) {
    // When offline, no request is made and the view only gets showConnectivityError.
    if (this.connectivityService.isConnected()) {
      Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.referralRequester.getReferralBranch(referralId), getLifecycle(), getView())
        .subscribe(new Consumer() {
          @Override
          public final void accept(Object it) {
            // Success values arrive as Object and are cast to DataReferralBranch.
            onBranchReceived((DataReferralBranch) it);
          }

          public final void onBranchReceived(DataReferralBranch it) {
            ReferralPresenterImpl.this.routeReward(it.getBranchUrl(), it.getReferralCampaign());
          }
        }, new Consumer() {
          @Override
          public final void accept(Object it) {
            onBranchError((Throwable) it);
          }

          public final void onBranchError(Throwable it) {
            ReferralContract.ReferralView view = ReferralPresenterImpl.this.getView();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            view.showError(it);
          }
        });

      // The subscription is added to the presenter's inherited disposables rather than dropped.
      getDisposables().add(it);
    } else {
      getView().showConnectivityError();
    }
  }

  // Picks the screen by whether the reward is granted immediately, deferred or absent.
  public void routeReward(String link, ReferredCampaign campaign) {
    // Routing trace: a reward with rewardImmediately true goes to the immediate screen, a reward
    // with false or null goes to the deferred screen, and no reward goes to the plain campaign
    // screen. In each case isBrandedApp picks the current or legacy variant.
    Intrinsics.checkParameterIsNotNull(link, "link");
    Intrinsics.checkParameterIsNotNull(campaign, "campaign");
    RewardReferralCampaign it;
    Boolean rewardImmediately;
    it = campaign.getReward();
    RewardReferralCampaign currentReward;
    if (it != null) {
      currentReward = campaign.getReward();
      rewardImmediately = currentReward != null ? currentReward.getRewardImmediately() : null;
      // areEqual against Boolean true makes a null flag count as not immediate, so it falls
      // through to the deferred branch.
      if (Intrinsics.areEqual(rewardImmediately, Boolean.valueOf(true))) {
        if (this.appConfigService.isBrandedApp()) {
          getView().showImmediateReward(campaign, link);
        } else {
          getView().showImmediateRewardLegacy(campaign, link);
        }

        return;
      }
    }

    if (campaign.getReward() != null) {
      currentReward = campaign.getReward();
      rewardImmediately = currentReward != null ? currentReward.getRewardImmediately() : null;
      if (!Intrinsics.areEqual(rewardImmediately, Boolean.valueOf(true))) {
        if (this.appConfigService.isBrandedApp()) {
          getView().showDeferredReward(campaign, link);
        } else {
          getView().showDeferredRewardLegacy(campaign, link);
        }

        return;
      }
    }

    // Reached only when the campaign has no reward, since both earlier branches return whenever
    // one exists.
    if (this.appConfigService.isBrandedApp()) {
      getView().showReferralCampaign(campaign, link);
    } else {
      getView().showReferralCampaignLegacy(campaign, link);
    }
  }

}
