/*
 * Drives the bottom-navigation screen. Most public methods build one Rx stream from the injected
 * data sources, pass it through safeAsyncIo with the lifecycle observable, and add its Disposable
 * to the BasePresenter's disposables. Results come back as view calls that set or clear tab
 * badges, show or hide offline and connection messages, and show retailer spaces and payment
 * cards. The KeyValueStore is the state shared between calls: ticket update times feed the
 * settings badge, expired cards are kept as JSON, and voucher counts that were already offered a
 * review are remembered. Several flows are gated by experiment and app-config flags read at call
 * time.
 */
package com.norrarex.norrarex.ui.activities;

import com.google.gson.Gson;
import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.addcard.CardExpiry;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ReviewRequester;
import com.norrarex.norrarex.services.Disabled;
import com.norrarex.norrarex.services.Enabled;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.services.LocationState;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AppBadgeDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import zendesk.support.Request;

/**
 * Every subscription made here is added to getDisposables from BasePresenter.
 */
public final class BottomNavPresenter extends BasePresenter implements BottomNavPresenterContract {
   private final LocationStatus connectivity;
   private final AppDataSource interactor;
   /**
    * Passed as the lifecycle to every safeAsyncIo and safeAsyncIoLoading call in this class.
    */
   private final Observable<Lifecycle.Event> lifecycle;
   private final AppConfigService appConfigService;
   private final ReviewRequester appReviewService;
   private final AnalyticsStrings2 analyticsStringValue;
   private final AnalyticsTracker analytics;
   private final PaymentSourceApi cardsRequester;
   private final ExperimentService experimentService;
   private final GooglePayGateway googlePayService;
   private final Navigator bottomNavigator;
   /**
    * Holds the keys this class reads and writes: account_created, LAST_UPDATED_SETTINGS_SEEN,
    * LAST_UPDATED_TICKET_LIST, EXPIRE_CARDS_ID, voucher_redemption_count and
    * voucher_redemption_possibilities.
    */
   private final KeyValueStore sharedPreferences;
   private final SupportRequestService zendeskRequestService;
   private final SupportService zendeskService;
   private final StudentVerificationRepository studentVerificationInteractor;
   private final TermsApi termsRequester;
   /**
    * Target of every UI update; submitGooglePay also casts it to LoadingView.
    */
   private final RetailerSpaceView view;
   /**
    * Source of the retailer-space lists read by loadRetailerSpaces and trackTabSelected, which use
    * only whether a first element exists.
    */
   private final RetailerSpaceSource retailerResolutionStrategy;
   private final ContentFlagDataSource contentFlagInteractor;
   /**
    * Supplies the fallback texts: the connectivity error message and the generic message
    * handleError shows.
    */
   private final StringProvider messageBuilder;
   /**
    * Supplies the last-seen voucher value that is the middle source of the wallet badge
    * combination.
    */
   private final VoucherRepository voucherInteractor;

   @Inject
   public BottomNavPresenter(@Named("BottomNavLifecycle") Observable<Lifecycle.Event> lifecycle, RetailerSpaceView view, AppDataSource interactor, LocationStatus connectivity, KeyValueStore sharedPreferences, StringProvider messageBuilder, RetailerSpaceSource retailerResolutionStrategy, Navigator bottomNavigator, AnalyticsTracker analytics, AnalyticsStrings2 analyticsStringValue, SupportService zendeskService, SupportRequestService zendeskRequestService, ExperimentService experimentService, ContentFlagDataSource contentFlagInteractor, VoucherRepository voucherInteractor, StudentVerificationRepository studentVerificationInteractor, AppConfigService appConfigServiceInterface, ReviewRequester appReviewService, GooglePayGateway googlePayService, PaymentSourceApi cardsRequester, TermsApi termsRequester) {
      this.lifecycle = lifecycle;
      this.view = view;
      this.interactor = interactor;
      this.connectivity = connectivity;
      this.sharedPreferences = sharedPreferences;
      this.messageBuilder = messageBuilder;
      this.retailerResolutionStrategy = retailerResolutionStrategy;
      this.bottomNavigator = bottomNavigator;
      this.analytics = analytics;
      this.analyticsStringValue = analyticsStringValue;
      this.zendeskService = zendeskService;
      this.zendeskRequestService = zendeskRequestService;
      this.experimentService = experimentService;
      this.contentFlagInteractor = contentFlagInteractor;
      this.voucherInteractor = voucherInteractor;
      this.studentVerificationInteractor = studentVerificationInteractor;
      this.appConfigService = appConfigServiceInterface;
      this.appReviewService = appReviewService;
      this.googlePayService = googlePayService;
      this.cardsRequester = cardsRequester;
      this.termsRequester = termsRequester;
   }

   public Observable<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   public RetailerSpaceView getView() {
      return this.view;
   }

   @Override
   public void trackPaymentAppsInstalled() {
      // Google Pay and Samsung Pay installation are reported as two separate analytics flags.
      this.analytics.trackFlagG(this.googlePayService.isGooglePayInstalled());
      this.analytics.trackFlagH(this.googlePayService.isSamsungPayInstalled());
   }

   @Override
   public void loadActivityBadge() {
      // Each competition-entry list becomes the number of entries UnopenedEntryCounter keeps, so
      // the badge follows every new list.
      Observable<Integer> unopenedCounts = this.interactor.getCompetitionEntries().map(UnopenedEntryCounter.INSTANCE);
      unopenedCounts = ObservableExtensionsKt.safeAsyncIo(unopenedCounts, this.getLifecycle());
      // Errors go through handleError, which stays silent for NoSuchElementException and otherwise
      // shows a message.
      Disposable subscription = unopenedCounts.subscribe(new Consumer<Integer>() {
         @Override
         public void accept(Integer unopenedEntries) {
            // A positive count sets the Activity tab badge. Zero clears it.
            if (unopenedEntries > 0) {
               BottomNavPresenter.this.getView().setActivityBadge(unopenedEntries);
            } else {
               BottomNavPresenter.this.getView().clearActivityBadge();
            }

         }
      }, this::handleError);
      this.getDisposables().add(subscription);
   }

   @Override
   public void syncAppData() {
      List<BankAccessMode> accessModes;
      // Under the PBBA-exclusive experiment, in-app purchases are fetched with the single
      // pbba_exclusive access mode; otherwise with an empty mode list.
      if (this.experimentService.isPbbaExclusive()) {
         accessModes = CollectionsKt.listOf(BankAccessMode.pbba_exclusive);
      } else {
         accessModes = CollectionsKt.emptyList();
      }

      // The presenter's disposables are handed to interactor.disposeAll before any of the new
      // fetches are built.
      this.interactor.disposeAll(this.getDisposables());
      Observable<?> retailerSpaces = this.interactor.getRetailerSpaces();
      Observable<?> vouchers = this.interactor.getVouchers("AppStart", false);
      Observable<?> points = this.interactor.getPoints("AppStart", null, false);
      Observable<?> inAppPurchases = this.interactor.getInAppPurchases("AppStart", null, accessModes, false);
      Observable<?> stampCards = this.interactor.getStampCards("AppStart", null, false);
      Observable<?> discounts = this.interactor.getDiscounts(null, false);
      Observable<?> announcements = this.interactor.getAnnouncements(false);
      Observable<?> balances = this.interactor.getBalances("AppStart", false);
      Observable<?> paymentSource = this.interactor.getPaymentCards();
      Observable<?> users = this.interactor.getUser("AppStart");
      Observable<?> retailers = this.interactor.getRetailerSpaces(false);
      Observable<?> marketingOptIn = this.interactor.getMarketingOptIn();
      Observable<?> activities = this.interactor.getActivities(false);
      Observable<?> contentFlags = this.contentFlagInteractor.getContentFlags(false);
      Observable<?> referredCampaigns = this.interactor.getReferredCampaigns(false);
      Observable<?> moduleOrderTypes = this.interactor.getModuleOrderTypes(false);
      Observable<?> competitionEntries = this.interactor.getCompetitionEntries(false);
      Observable<?> studentServiceMemberships = this.studentVerificationInteractor.getMemberships(false);
      Observable<DataTermsV2> dataTermsV2Observable;
      // Terms V2 are fetched only under the experiment; Observable.empty completes at once, so
      // merge just has one fewer value producer.
      if (this.experimentService.shouldShowTermsV2()) {
         dataTermsV2Observable = this.termsRequester.getTermsV2();
      } else {
         dataTermsV2Observable = Observable.empty();
      }

      Observable<?>[] sources = new Observable<?>[]{retailerSpaces, vouchers, points, inAppPurchases, stampCards, discounts, announcements, balances, paymentSource, users, retailers, marketingOptIn, activities, contentFlags, referredCampaigns, moduleOrderTypes, competitionEntries, studentServiceMemberships, dataTermsV2Observable};
      // Observable.merge subscribes to all 19 sources together; with plain merge, an error from
      // any one source ends the merged stream.
      Observable observable = Observable.merge(CollectionsKt.listOf(sources));
      Disposable subscription = ObservableExtensionsKt.syncOnIo(observable);
      this.getDisposables().add(subscription);
   }

   @Override
   public void observeConnectivity() {
      Observable<LocationState> connectivityStates = ObservableExtensionsKt.safeAsyncIo(this.connectivity.observeConnectivity(), this.getLifecycle());
      Disposable subscription = connectivityStates.subscribe(new Consumer<LocationState>() {
         @Override
         public void accept(LocationState state) {
            // Only the Disabled and Enabled singletons change the message, compared with equals;
            // any other LocationState is ignored.
            if (Intrinsics.areEqual(state, Disabled.INSTANCE)) {
               BottomNavPresenter.this.getView().showNoConnectionMessage(BottomNavPresenter.this.messageBuilder.getNetworkConnectivityErrorMessage());
            } else if (Intrinsics.areEqual(state, Enabled.INSTANCE)) {
               BottomNavPresenter.this.getView().hideNoConnectionMessage();
            }

         }
      }, this::handleError);
      this.getDisposables().add(subscription);
   }

   @Override
   public void loadRetailerSpaces() {
      // Shows the first retailer space, or null for an empty list; on error the view also gets
      // null rather than an error message.
      Disposable subscription = ObservableExtensionsKt.safeAsyncIo(this.retailerResolutionStrategy.getRetailerSpaces(), this.getLifecycle()).subscribe(new Consumer<List<RetailerSpace>>() {
         @Override
         public void accept(List<RetailerSpace> it) {
            BottomNavPresenter.this.showRetailerSpace(CollectionsKt.firstOrNull(it));
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) {
            BottomNavPresenter.this.getView().showRetailerSpace((RetailerSpace) null);
         }
      });
      this.getDisposables().add(subscription);
   }

   /**
    * NoSuchElementException is dropped with no message. A YoyoException with a non-null message
    * shows that message; any other error, or a YoyoException whose message is null, shows the
    * generic something-went-wrong text.
    */
   private void handleError(Throwable e) {
      if (!(e instanceof NoSuchElementException)) {
         RetailerSpaceView retailerSpaceView = this.getView();
         Throwable displayableError;
         if (e instanceof YoyoException && e.getMessage() != null) {
            displayableError = e;
         } else {
            displayableError = null;
         }

         String message;
         if (displayableError != null) {
            message = displayableError.getMessage();
         } else {
            message = null;
         }

         if (message == null) {
            message = this.messageBuilder.getSomethingWentWrongMessage();
         }

         retailerSpaceView.showMessage(message);
      }
   }

   private void showRetailerSpace(RetailerSpace retailerSpace) {
      this.getView().showRetailerSpace(retailerSpace);
   }

   @Override
   public void loadWalletBadge() {
      // Outside the voucher-competition experiment nothing is subscribed, so the wallet badge is
      // left untouched.
      if (this.experimentService.isVoucherCompetitionEnabled()) {
         // combineLatest emits only after all three sources have emitted once, then again whenever
         // any of them emits; errors are then dropped by VoucherStateErrorIgnorer.
         Observable<AppBadgeDetails> badgeDetails = BehaviorSubject.combineLatest(this.interactor.getVouchers(), this.voucherInteractor.getVoucherCount(), this.interactor.getCompetitionEntriesSubject(), VoucherCompetitionCombiner.INSTANCE);
         Disposable subscription = ObservableExtensionsKt.safeAsyncIo(badgeDetails, this.getLifecycle()).subscribe(new Consumer<AppBadgeDetails>() {
            @Override
            public void accept(AppBadgeDetails it) {
               BottomNavPresenter.this.updateBadgeCounts(it);
            }
         }, VoucherStateErrorIgnorer.INSTANCE);
         this.getDisposables().add(subscription);
      }

   }

   /**
    * A voucher counts as new when its creation time in milliseconds is strictly after lastSeen;
    * one without a date counts as 0, so it is new only if lastSeen is negative. Unopened entries
    * here need only a null openedAt, without the expiry test UnopenedEntryCounter applies.
    */
   private void updateBadgeCounts(AppBadgeDetails badgeDetails) {
      List<Voucher> newVouchers = new ArrayList<>();
      for (Voucher voucher : badgeDetails.getVouchers()) {
         Date createdAt = voucher.getCreatedAt();
         long createdTime;
         if (createdAt != null) {
            createdTime = createdAt.getTime();
         } else {
            createdTime = 0L;
         }

         if (createdTime > badgeDetails.getLastSeen()) {
            newVouchers.add(voucher);
         }
      }

      int newVoucherCount = newVouchers.size();
      List<CompetitionEntry> unopenedEntries = new ArrayList<>();
      for (CompetitionEntry entry : badgeDetails.getEntries()) {
         if (entry.getOpenedAt() == null) {
            unopenedEntries.add(entry);
         }
      }

      int unopenedCount = unopenedEntries.size();
      if (newVoucherCount > 0) {
         // For example, 2 new vouchers and 3 unopened entries give setWalletBadge(2, 5).
         this.getView().setWalletBadge(newVoucherCount, unopenedCount + newVoucherCount);
      } else {
         // With no new vouchers the unopened count still goes to the view, e.g. 0 new vouchers and
         // 3 unopened entries give clearWalletBadge(3).
         this.getView().clearWalletBadge(unopenedCount);
      }
   }

   @Override
   public void trackTabSelected(final String buttonName) {
      // account_created is removed before subscribing, so only the first tab selection after the
      // flag is set is tracked, even if the lookup below fails.
      if (this.sharedPreferences.getBoolean("account_created")) {
         this.sharedPreferences.remove("account_created");
         // take(1) limits this to one analytics event, which reports whether any retailer space
         // exists together with the tab's button name.
         Disposable subscription = ObservableExtensionsKt.safeAsyncIo(this.retailerResolutionStrategy.getRetailerSpaces(), this.getLifecycle()).take(1L).subscribe(new Consumer<List<RetailerSpace>>() {
            @Override
            public void accept(List<RetailerSpace> it) {
               BottomNavPresenter.this.analytics.trackButtonToggle(CollectionsKt.firstOrNull(it) != null, buttonName);
            }
         }, AccountCreatedErrorIgnorer.INSTANCE);
         this.getDisposables().add(subscription);
      }

   }

   @Override
   public void refreshSupportSetup() {
      this.zendeskService.refreshSupportSetup();
   }

   /**
    * Both stored times must be non-zero, 0 being the default when a key was never written;
    * otherwise the badge is left as it is. Equal times clear the badge because Date.after is
    * strict.
    */
   private void checkUpdatesSeen() {
      long lastSupportSettingsUpdate = this.sharedPreferences.getLong("LAST_UPDATED_SETTINGS_SEEN", 0L);
      long lastSupportTicketListUpdate = this.sharedPreferences.getLong("LAST_UPDATED_TICKET_LIST", 0L);
      if (lastSupportSettingsUpdate != 0L && lastSupportTicketListUpdate != 0L) {
         Date lastSettingUpdated = new Date(lastSupportSettingsUpdate);
         Date lastTicketsUpdated = new Date(lastSupportTicketListUpdate);
         // If the ticket list changed after the settings were last seen, the Settings tab gets a
         // badge. Otherwise its badge is cleared.
         if (lastTicketsUpdated.after(lastSettingUpdated)) {
            this.getView().setSettingsBadge();
         } else {
            this.getView().clearSettingsBadge();
         }
      }

   }

   @Override
   public void checkSupportTicketUpdates() {
      // Waits for the first non-empty request list and then completes, so later changes to the
      // list are not handled by this subscription.
      Observable<List<Request>> requests = this.zendeskRequestService.getRequests().filter(NonEmptyRequestFilter.INSTANCE).take(1L);
      // Errors end the stream silently through TicketListErrorIgnorer.
      Disposable subscription = ObservableExtensionsKt.safeAsyncIo(requests, this.getLifecycle()).subscribe(new Consumer<List<Request>>() {
         @Override
         public void accept(List<Request> it) {
            // Sorted newest first with undated requests last, so the first element has the latest
            // date unless no request has one, in which case nothing is stored.
            Request requestLatestUpdated = CollectionsKt.first(CollectionsKt.sortedWith(it, new RequestUpdatedAtComparator<Request>()));
            Date lastRequestUpdated = requestLatestUpdated.getPublicUpdatedAt();
            if (lastRequestUpdated != null) {
               // The newest ticket time is stored first so checkUpdatesSeen compares it with the
               // last-seen settings time.
               BottomNavPresenter.this.sharedPreferences.putLong("LAST_UPDATED_TICKET_LIST", lastRequestUpdated.getTime());
               BottomNavPresenter.this.checkUpdatesSeen();
            }

         }
      }, TicketListErrorIgnorer.INSTANCE);
      this.getDisposables().add(subscription);
   }

   @Override
   public void updateCardLinkBanner(boolean isOpenApp) {
      // Outside the new update flow, or when isOpenApp is false, the view gets showOffline
      // straight away.
      if (this.appConfigService.isNewUpdateFlowEnabled() && isOpenApp) {
         // zip pairs the nth emission of each source, so each Triple waits until cards, retailer
         // spaces and the status flag have all emitted again.
         Observable<Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>> zippedSource = Observable.zip(this.interactor.getPaymentCards(), this.interactor.getRetailerSpacesSubject(), this.interactor.getStatusFlag(), CardsRetailersZipper.INSTANCE);
         Disposable subscription = ObservableExtensionsKt.safeAsyncIo(zippedSource, this.getLifecycle()).subscribe(new Consumer<Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>>() {
            @Override
            public void accept(Triple<List<PaymentCard>, List<RetailerSpace>, Boolean> it) {
               BottomNavPresenter.this.handleCardsAndRetailers(it.getFirst(), it.getSecond(), it.getThird().booleanValue());
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
               // Any error in the zipped sources also ends in showOffline.
               BottomNavPresenter.this.getView().showOffline();
            }
         });
         this.getDisposables().add(subscription);
      } else {
         this.getView().showOffline();
      }

   }

   @Override
   public void checkExpiredCardsInNewUpdateFlow(Date appOpenedDate) {
      // This method and checkExpiredCardsInOldUpdateFlow check opposite states of the same flag, so only one
      // of them loads for a given config.
      if (this.appConfigService.isNewUpdateFlowEnabled()) {
         this.loadExpiredCards(appOpenedDate);
      }

   }

   @Override
   public void checkExpiredCardsInOldUpdateFlow(Date appOpenedDate) {
      // Loads only when the new update flow is off.
      if (!this.appConfigService.isNewUpdateFlowEnabled()) {
         this.loadExpiredCards(appOpenedDate);
      }

   }

   @Override
   public void checkExpiredCards(Date appOpenedDate) {
      // Loads regardless of the new-update-flow flag.
      this.loadExpiredCards(appOpenedDate);
   }

   /**
    * onRetry is chosen only when no card is unexpired, at least one retailer space exists and
    * statusFlag is true; e.g. one expired card, two retailer spaces and true give onRetry, while
    * any unexpired card gives showOffline. Expiry here uses CardExpiry's default date argument,
    * not the app-opened date.
    */
   private void handleCardsAndRetailers(List<PaymentCard> paymentCards, List<RetailerSpace> retailerSpaces, boolean statusFlag) {
      List<PaymentCard> notExpiredCards = new ArrayList<>();
      for (PaymentCard card : paymentCards) {
         if (!CardExpiry.isExpired$default(card.getExpMonth(), card.getExpYear(), null, 4, null)) {
            notExpiredCards.add(card);
         }
      }

      if (notExpiredCards.isEmpty() && !retailerSpaces.isEmpty() && statusFlag) {
         this.getView().onRetry();
      } else {
         this.getView().showOffline();
      }
   }

   /**
    * A card is collected when isCardFlaggedExpired returns true for its id and CardExpiry reports
    * it expired as of appOpenedDate. Since isCardFlaggedExpired returns true only while the stored
    * EXPIRE_CARDS_ID string has length 0, cards are collected only before any have been stored.
    */
   private void storeExpiredCards(List<PaymentCard> cards, Date appOpenedDate) {
      List<PaymentCard> expiredCards = new ArrayList<>();
      for (PaymentCard card : cards) {
         if (this.isCardFlaggedExpired(card.getId()) && CardExpiry.isExpired(card.getExpMonth(), card.getExpYear(), appOpenedDate)) {
            expiredCards.add(card);
         }
      }

      if (!expiredCards.isEmpty()) {
         // The collected cards are written as a JSON array under EXPIRE_CARDS_ID, replacing any
         // earlier value, and then the view's onClose runs; an empty result writes nothing and
         // leaves the view alone.
         String json = new Gson().toJson(expiredCards);
         this.sharedPreferences.putString("EXPIRE_CARDS_ID", json);
         this.getView().onClose();
      }
   }

   private void loadExpiredCards(final Date appOpenedDate) {
      // Only the first emitted card list is checked; errors are dropped by
      // ExpiredCardsErrorIgnorer.
      Observable<List<PaymentCard>> cards = this.interactor.getPaymentCards().take(1L);
      Disposable subscription = ObservableExtensionsKt.safeAsyncIo(cards, this.getLifecycle()).subscribe(new Consumer<List<PaymentCard>>() {
         @Override
         public void accept(List<PaymentCard> it) {
            BottomNavPresenter.this.storeExpiredCards(it, appOpenedDate);
         }
      }, ExpiredCardsErrorIgnorer.INSTANCE);
      this.getDisposables().add(subscription);
   }

   @Override
   public void openCardLinkFlow(boolean isNativeCardLinkEnabled) {
      // The bottom nav is hidden only when native card linking, the account deep link config and
      // the payment-source experiment are all on; any other combination opens the regular
      // card-link flow tagged with the link-card-banner analytics value.
      if (isNativeCardLinkEnabled && this.appConfigService.isAccountDeepLinkEnabled() && this.experimentService.isPaymentSourceEnabled()) {
         this.bottomNavigator.setBottomNavVisible(false);
      } else {
         this.bottomNavigator.navigateToRegularCardLinkFlow(this.analyticsStringValue.getLinkCardBanner(), false);
      }

   }

   /**
    * Returns true only when the stored EXPIRE_CARDS_ID string has length 0. Otherwise the stored
    * JSON is parsed as a PaymentCard array and scanned for a card with this id.
    */
   private boolean isCardFlaggedExpired(String cardId) {
      if (((CharSequence) this.sharedPreferences.getString("EXPIRE_CARDS_ID")).length() > 0) {
         PaymentCard[] expiredCards = new Gson().fromJson(this.sharedPreferences.getString("EXPIRE_CARDS_ID"), PaymentCard[].class);
         PaymentCard matchingCard = null;
         for (PaymentCard card : expiredCards) {
            if (Intrinsics.areEqual(card.getId(), cardId)) {
               matchingCard = card;
               break;
            }
         }

         // Once any cards are stored the result is false, whether or not this card was among them.
         return false;
      }

      return true;
   }

   @Override
   public void checkVoucherRedemptionPrompt() {
      // A prompt needs all three: the saved count's string form is in FibonacciValues, that string
      // is not yet in voucher_redemption_possibilities, and the experiment is on. E.g. a saved
      // count of 5 prompts only if "5" is in FibonacciValues and absent from the set; the count
      // defaults to 0.
      int savedVoucherCount = this.sharedPreferences.getInt("voucher_redemption_count", 0);
      if (FibonacciValues.getValues().contains(String.valueOf(savedVoucherCount))
            && !this.sharedPreferences.getStringSet("voucher_redemption_possibilities").contains(String.valueOf(savedVoucherCount))
            && this.experimentService.isVoucherRedemptionEnabled()) {
         this.showVoucherRedemption(String.valueOf(savedVoucherCount));
      }
   }

   /**
    * Logs the count with the bottom-nav home source and then asks for a review. The count is
    * recorded only inside the review callback, so later checks skip it only after that callback
    * has run.
    */
   public void showVoucherRedemption(final String voucherCount) {
      this.analytics.trackSourceCount(this.analyticsStringValue.getBottomNavHome(), voucherCount);
      this.appReviewService.requestReview(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            BottomNavPresenter.this.saveVoucherRedemptionCount(voucherCount);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * checkVoucherRedemptionPrompt reads this set, so a recorded count does not prompt again.
    */
   public void saveVoucherRedemptionCount(String count) {
      this.sharedPreferences.addToStringSet("voucher_redemption_possibilities", count);
   }

   @Override
   public void submitGooglePay(final BodyGooglePay googlePay) {
      // The view is cast to LoadingView, so the injected view must also implement it or the cast
      // throws ClassCastException. Errors from adding the payment source go to the view's
      // showError.
      Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(this.cardsRequester.addPaymentSource(googlePay), this.getLifecycle(), (LoadingView) this.getView()).subscribe(new Consumer<PaymentSource>() {
         @Override
         public void accept(PaymentSource paymentSources) {
            BottomNavPresenter.this.linkGooglePayCard(googlePay, paymentSources);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) {
            RetailerSpaceView retailerSpaceView = BottomNavPresenter.this.getView();
            retailerSpaceView.showError(e);
         }
      });
      this.getDisposables().add(subscription);
   }

   /**
    * Uses the first card whose last4 equals those digits and whose provider is GOOGLE_PAY. A
    * nickname shorter than four characters is compared whole.
    */
   private void linkGooglePayCard(BodyGooglePay googlePay, PaymentSource paymentSources) {
      // The card's nickname ends with its last four digits
      String lastDigits = StringsKt.takeLast(googlePay.getAdditionalCardData().getNickname(), 4);
      for (PaymentCard matchingCard : paymentSources.getCards()) {
         if (Intrinsics.areEqual(matchingCard.getLast4(), lastDigits) && matchingCard.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY) {
            // Card-added analytics need the current user; without one, the card is still shown.
            User user = this.interactor.getCurrentUser();
            if (user != null) {
               this.analytics.trackCardAdded(this.analyticsStringValue.getPaymentMethodPrompt(), user, matchingCard.getType(), matchingCard.getDigitalPaymentProvider());
            }

            this.getView().showPaymentCard(matchingCard);
            return;
         }
      }

      // Reached only when no card matches; the exception is thrown inside submitGooglePay's
      // success callback.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }
}
