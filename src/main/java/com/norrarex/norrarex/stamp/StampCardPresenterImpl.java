/*
 * Renders a stamp card screen. initialize lays out the fixed sections and shows or hides the
 * redeem controls. displayStampCard then pushes card details, background and optional text, and
 * may start a lookup of retailer spaces to name the card's retailer for the secondary logo. It
 * also records a tracking event. The lookup's subscription is kept in the inherited disposables,
 * and the config service gates images, redeem, the secondary logo and branded styling.
 */
package com.norrarex.norrarex.stamp;

import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class StampCardPresenterImpl extends BasePresenter implements StampCardContract.StampCardPresenter {

  private final StampCardContract.StampCardView2 view;
  private final Observable<Lifecycle.Event> lifecycle;

  private final ScreenAwareTracker mixPanelService;
  private final AppConfigService2 appConfigService;
  private final RetailerSpaceApi retailerRequester;

  // Lets the retailer lookup callback reach the private showSecondaryLogo.
  public static final void applySecondaryLogo(StampCardPresenterImpl presenter, StampCard stampCard, String retailerName) {
    presenter.showSecondaryLogo(stampCard, retailerName);
  }

  public StampCardContract.StampCardView2 getView() {
    return this.view;
  }

  public Observable<Lifecycle.Event> getLifecycle() {
    return this.lifecycle;
  }

  /**
   * Injected; every dependency is null-checked through Intrinsics, and the tracker parameter is
   * stored as mixPanelService.
   */
  @Inject
  public StampCardPresenterImpl(StampCardContract.StampCardView2 view, Observable<Lifecycle.Event> lifecycle, ScreenAwareTracker mixPanelServiceInterface, AppConfigService2 appConfigService, RetailerSpaceApi retailerRequester) {
    super();
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
    Intrinsics.checkParameterIsNotNull(mixPanelServiceInterface, "mixPanelServiceInterface");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    Intrinsics.checkParameterIsNotNull(retailerRequester, "retailerRequester");
    this.view = view;
    this.lifecycle = lifecycle;
    this.mixPanelService = mixPanelServiceInterface;
    this.appConfigService = appConfigService;
    this.retailerRequester = retailerRequester;
  }

  @Override
  public void initialize() {
    getView().showHeader();
    getView().showStampsGrid();
    getView().showFooter();
    getView().showLegend();
    getView().showTerms();
    getView().showProgress();
    // With redeem enabled, both the button and the reward badge are shown; when disabled, only the
    // button is hidden and the badge gets no call.
    if (this.appConfigService.isRedeemEnabled()) {
      getView().showRedeemButton();
      getView().showRewardBadge();
    } else {
      getView().hideRedeemButton();
    }
  }

  @Override
  public void displayStampCard(StampCard stampCard) {
    StampCard it;
    it = stampCard;
    // A null card is ignored with no view calls. Otherwise the steps run in order, with the
    // retailer lookup started before the card view, retailer list and tracking event.
    if (it != null) {
      renderStampCard(it);
      showBackground(it.getBackgroundImage());
      showDescription(it.getDescription());
      showDetails(it.getDetails());
      loadRetailerDetails(it);
      showStampCardView(it);
      showRetailers();
      trackStampCardView(it);
    }
  }

  private final void renderStampCard(StampCard stampCard) {
    getView().showStampCardDetails(stampCard);
  }

  private final void showBackground(String backgroundImage) {
    // Hidden images win over everything. Otherwise a null or empty URL falls back to the accent
    // color, and any other string is shown as the background.
    if (this.appConfigService.shouldHideImages()) {
      getView().clearBackgroundImage();
    } else {
      String it = backgroundImage;
      boolean isEmpty = it == null || it.length() == 0;

      if (!isEmpty) {
        getView().showBackgroundImage(backgroundImage);
      } else {
        getView().setBackgroundColor2(R.color.alligator_accent_1);
      }
    }
  }

  private final void showDescription(String description) {
    String it = description;
    // Null or empty text makes no view call at all, so nothing is hidden; showDetails below
    // follows the same rule.
    boolean isEmpty = it == null || it.length() == 0;

    if (!isEmpty) {
      getView().showDescription(description);
    }
  }

  private final void showDetails(String details) {
    String it = details;
    boolean isEmpty = it == null || it.length() == 0;

    if (!isEmpty) {
      getView().showDetails(details);
    }
  }

  private final void loadRetailerDetails(StampCard stampCard) {
    // The non-short-circuit | evaluates both config getters. The lookup runs if either flag is
    // true; with both false, the rewards are hidden instead.
    if ((this.appConfigService.isSecondaryLogoEnabled() | this.appConfigService.isBrandedApp())) {
      fetchRetailerName(stampCard);
    } else {
      getView().hideRewards();
    }
  }

  private final void fetchRetailerName(StampCard stampCard) {
    Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.retailerRequester.getRetailerSpaces(), getLifecycle(), getView())
      .subscribe(new Consumer() {
        @Override
        public final void accept(Object it) {
          onRetailersLoaded((List) it);
        }

        public final void onRetailersLoaded(List<RetailerSpace> retailers) {
          Intrinsics.checkExpressionValueIsNotNull(retailers, "retailers");
          // Linear search over the returned list; the first match wins, and when none matches, the
          // name passed on is null.
          Iterator iterator = ((Iterable) retailers).iterator();

          // First retailer whose id matches the stamp card's retailer.
          Object match;
          while (true) {
            if (iterator.hasNext()) {
              Object candidate = iterator.next();
              RetailerSpace it = (RetailerSpace) candidate;
              if (it.getRetailerId() == stampCard.getRetailerId()) {
                match = candidate;
                break;
              }

              continue;
            }

            match = null;
            break;
          }

          RetailerSpace retailerSpace = (RetailerSpace) match;
          StampCardPresenterImpl.applySecondaryLogo(StampCardPresenterImpl.this, stampCard, retailerSpace != null ? retailerSpace.getName() : null);
        }
      }, new Consumer() {
        @Override
        public final void accept(Object it) {
          onRetailersError((Throwable) it);
        }

        public final void onRetailersError(Throwable it) {
          // Errors without a message are dropped silently; others are shown through showMessage.
          String message = it.getMessage();
          if (message != null) {
            StampCardPresenterImpl.this.getView().showMessage(message);
          }
        }
      });

    getDisposables().add(it);
  }

  private final void showSecondaryLogo(StampCard stampCard, String retailerName) {
    // The secondary logo flag takes precedence, and the plain logo is shown. Only with that flag
    // off does a branded app get the logo with the card's primary color; with neither flag set,
    // the view is not called.
    if (this.appConfigService.isSecondaryLogoEnabled()) {
      getView().showSecondaryLogo(stampCard.getSecondaryLogoImage(), retailerName);
    } else {
      if (this.appConfigService.isBrandedApp()) {
        getView().showSecondaryLogoWithColor(stampCard.getSecondaryLogoImage(), stampCard.getPrimaryColor(), retailerName);
      }
    }
  }

  private final void showStampCardView(StampCard stampCard) {
    getView().showStampCard(stampCard);
  }

  private final void showRetailers() {
    getView().showRetailers();
  }

  private final void trackStampCardView(StampCard stampCard) {
    // Sends fixed screen and category labels, the card id, and the retailer id boxed as a Long.
    this.mixPanelService.trackCampaignScreen("Stamp Card Detail", "Stamps Card", stampCard.getId(), Long.valueOf(stampCard.getRetailerId()));
  }

}
