/*
 * Defines the stamp card screen's view and presenter interfaces. The view exposes calls to show
 * each section, a background image or color, a secondary logo with or without a color, and redeem
 * controls. The presenter sets up the fixed sections with initialize and renders a card with
 * displayStampCard.
 */
package com.norrarex.norrarex.stamp;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface StampCardContract {
  interface StampCardView2 extends Lifecycle, ErrorView, LoadingView {
    /**
     * Takes a color resource id, as the presenter passes an R.color value.
     */
    void setBackgroundColor2(int colorRes);

    void showProgress();

    void showTerms();

    void showFooter();

    void showHeader();

    void showLegend();

    void showStampsGrid();

    void showStampCard(StampCard stampCard);

    void showRetailers();

    void showDescription(String description);

    void showDetails(String details);

    void clearBackgroundImage();

    void showBackgroundImage(String url);

    void showStampCardDetails(StampCard stampCard);

    void showSecondaryLogo(String secondaryLogoImage, String retailerName);

    void showSecondaryLogoWithColor(String secondaryLogoImage, String color, String retailerName);

    void hideRewards();

    void showRedeemButton();

    void hideRedeemButton();

    void showRewardBadge();

    final class StampCardViewErrors {

      /**
       * Throws via Intrinsics on a null throwable, otherwise defers to ErrorView's shared
       * handling.
       */
      public static void handleError(StampCardView2 view, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "error");
        ErrorView.ErrorDefaults.handleError(view, throwable);
      }

    }

  }

  interface StampCardPresenter extends MvpPresenter<StampCardView2> {
    void initialize();

    void displayStampCard(StampCard stampCard);

  }

}
