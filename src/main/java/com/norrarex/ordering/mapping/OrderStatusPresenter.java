/*
 * Fetches one order through the basket API and drives the location view to show that order's
 * status, with a separate layout per status and per menu type. showOutlets stores the entry point
 * used for analytics, showToast and showStatus load the order, and each loaded order goes to
 * trackOrder, then the view's showDetails, then applyOrderStatus. The status handlers share small
 * helpers for location, collection notes, basket reference and phone. Pending orders opened from a
 * completed order can also update a count, a date and a shown flag in the key-value store, which
 * gate a review request.
 */
package com.norrarex.ordering.mapping;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderOutletInfo;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.ordering.OrderStatusStrings;
import com.norrarex.ordering.pricing.OrderTimesKt;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.SingleExtensionsKt;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.ReviewRequester;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderStatusPresenter extends BasePresenter implements LocationContract.LocationPresenter {
   /**
    * Every view update below goes through getView(), which returns this field; showToast also
    * casts it to LoadingView, so the injected view must implement that type too.
    */
   private final LocationContract.LocationView view;
   private final Observable<Lifecycle.Event> lifecycle;
   /**
    * Source of the single DataOrder that both load paths subscribe to.
    */
   private final BasketApi orderingRequester;
   private final OrderStatusStrings orderStatusStringService;
   private final AnalyticsTracker analyticsService;
   private final AnalyticsStrings2 analyticsValuesProvider;
   /**
    * Holds the review bookkeeping under the keys accepted_order_count, accepted_order_date and
    * app_review_shown, so the values outlive this presenter.
    */
   private final KeyValueStore sharedPreferenceService;
   private final ReviewRequester appReviewService;
   private final ExperimentService experimentService;
   /**
    * Null until showOutlets runs; while null, trackOrder sends nothing, and the review branch in
    * showPendingState cannot match COMPLETED_ORDER.
    */
   private OrderEntryPoint source;
   /**
    * Set only by showToast when isNewOrder is true; later calls compare against it to decide
    * whether to load.
    */
   private String currentOrderId;

   public LocationContract.LocationView getView() {
      return this.view;
   }

   public Observable<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   /**
    * Only records the entry point for later analytics and review checks; it loads nothing and
    * touches no view, so it should run before an order arrives for that order to be tracked.
    */
   @Override
   public void showOutlets(OrderEntryPoint source) {
      Intrinsics.checkParameterIsNotNull(source, "source");
      this.source = source;
   }

   @Override
   public void showToast(String orderId, boolean isNewOrder) {
      Intrinsics.checkParameterIsNotNull(orderId, "orderId");
      // Only a new order replaces the remembered id, so a later non-new call cannot switch which
      // order this presenter follows.
      if (isNewOrder) {
         this.currentOrderId = orderId;
      }

      String currentId = this.currentOrderId;
      // Kotlin lateinit semantics: if no call with isNewOrder true has happened yet, this throws
      // UninitializedPropertyAccessException rather than loading anything.
      if (currentId == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentOrderId");
      }

      // Loads only when the id matches the remembered one; for example, with "A" remembered,
      // showToast("B", false) does nothing, while showToast("B", true) remembers "B" and loads it.
      if (Intrinsics.areEqual(currentId, orderId)) {
         // Unlike showStatus, this path uses the loading variant and passes the view as a
         // LoadingView, so the fetch is tied to the lifecycle stream and also feeds the view's
         // loading display.
         Disposable disposable = SingleExtensionsKt.safeAsyncIoLoading(this.orderingRequester.getOrder(orderId), this.getLifecycle(), (LoadingView)this.getView()).subscribe(
            (Consumer)(new Consumer() {
               @Override
               public void accept(Object value) {
                  this.handleOrder((DataOrder)value);
               }

               // Order matters: analytics first, then showDetails, then the status layout, so the
               // detail area is shown before its fields are filled.
               public final void handleOrder(DataOrder order) {
                  Intrinsics.checkExpressionValueIsNotNull(order, "order");
                  OrderStatusPresenter.this.trackOrder(order);
                  OrderStatusPresenter.this.getView().showDetails();
                  OrderStatusPresenter.this.applyOrderStatus(order);
               }


            }), (Consumer)(new Consumer() {
               @Override
               public void accept(Object value) {
                  this.handleError((Throwable)value);
               }

               // Errors with a null message are dropped without telling the view; any other
               // message is passed to showMessage unchanged.
               public final void handleError(Throwable error) {
                  String message = error.getMessage();
                  if (message != null) {
                     OrderStatusPresenter.this.getView().showMessage(message);
                  }

               }
            })
         );
         Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
         // Keeping the subscription in the base presenter's disposables lets it be released with
         // the presenter instead of outliving the screen.
         this.getDisposables().add(disposable);
      }
   }

   /**
    * Same fetch and handling as showToast, but with no id gate and with safeAsyncIo, which is
    * given no loading view.
    */
   @Override
   public void showStatus(String orderId) {
      Intrinsics.checkParameterIsNotNull(orderId, "orderId");
      Disposable disposable = SingleExtensionsKt.safeAsyncIo(this.orderingRequester.getOrder(orderId), this.getLifecycle()).subscribe(
         (Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.handleOrder((DataOrder)value);
            }

            public final void handleOrder(DataOrder order) {
               Intrinsics.checkExpressionValueIsNotNull(order, "order");
               OrderStatusPresenter.this.trackOrder(order);
               OrderStatusPresenter.this.getView().showDetails();
               OrderStatusPresenter.this.applyOrderStatus(order);
            }


         }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.handleError((Throwable)value);
            }

            public final void handleError(Throwable error) {
               String message = error.getMessage();
               if (message != null) {
                  OrderStatusPresenter.this.getView().showMessage(message);
               }

            }
         })
      );
      Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
      this.getDisposables().add(disposable);
   }

   /**
    * Sends one analytics event per loaded order, built from the status text, the collection-notes
    * check, the outlet's contact flag, reference, source text, retailer and outlet name and id.
    */
   private final void trackOrder(DataOrder order) {
      OrderEntryPoint currentSource = this.source;
      // No entry point recorded means no event, so sourceText never sees null.
      if (currentSource != null) {
         this.analyticsService.trackOrderStatus(
            this.statusText(order.getStatus()), OrderTimesKt.hasCollectionNotes(order), order.getOutlet().isContactOrderingAllowed(),
            order.getOrderReference(), this.sourceText(currentSource), order.getRetailerId(), order.getOutlet().getName(), order.getOutlet().getId()
         );
      }

   }

   /**
    * COMPLETED and COLLECTED share one layout; any other status, such as CREATED or
    * PAYMENT_AUTHORISED, leaves the view unchanged after showDetails.
    */
   private final void applyOrderStatus(DataOrder order) {
      switch(order.getStatus()) {
         case PENDING:
            this.showPendingState(order);
            break;
         case ACCEPTED:
            this.showAcceptedState(order);
            break;
         case DECLINED:
            this.showDeclinedState(order);
            break;
         case CANCELLED:
            this.showCancelledState(order);
            break;
         case READY:
            this.showReadyState(order);
            break;
         case COMPLETED:
         case COLLECTED:
            this.showCompletedState(order);
            break;
         default:
            break;
      }

   }

   /**
    * Runs only from the ORDER_AHEAD branches of the accepted and ready layouts.
    */
   private final void showOrderTypes(DataOrder order) {
      if (OrderTimesKt.hasCollectionNotes(order)) {
         List<OrderType> orderTypes = order.getOutlet().getOrderTypes();
         if (orderTypes != null) {
            // Each order type is handled on its own, so clearResults can run once per
            // non-ORDER_AHEAD type and the notes can be shown more than once.
            for (OrderType orderType : orderTypes) {
               MenuType menuType = orderType.getMenuType();
               if (menuType != null) {
                  switch(menuType) {
                     // An ORDER_AHEAD entry shows the outlet's collection notes when they exist
                     // and then moves to the next type without reaching clearResults.
                     case ORDER_AHEAD: {
                        String collectionNotes = order.getOutlet().getCollectionNotes();
                        if (collectionNotes != null) {
                           this.showCollectionNotes(collectionNotes);
                        }
                        continue;
                     }
                     // Other menu types, and a null menu type, fall through to clearResults below.
                     default:
                        break;
                  }
               }

               // Reached for each type that is not ORDER_AHEAD.
               this.getView().clearResults();
            }
         }
      } else {
         // Orders without collection notes, per hasCollectionNotes, clear the results once and
         // skip the loop.
         this.getView().clearResults();
      }

   }

   /**
    * The pending title is set both as title and as search hint, with the status label as subtitle,
    * before the menu-type layout is applied.
    */
   private final void showPendingState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getPendingTitle());
      this.getView().showSubtitle(this.orderStatusStringService.getOrderStatusLabel());
      this.getView().showSearchHint(this.orderStatusStringService.getPendingTitle());
      // ORDER_AHEAD shows the order number with the collection address and map and disables
      // search; ORDER_AT_TABLE shows the table, outlet label and order number and enables search;
      // other menu types keep only the common fields.
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showWarning(this.orderStatusStringService.getPendingDescription());
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            break;
         case ORDER_AT_TABLE:
            this.getView().showWarning(this.orderStatusStringService.getAtTablePendingDescription());
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            // A null table number leaves the previous search result in place rather than clearing
            // it.
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      // The phone row is handled after the menu-type layout for every menu type.
      this.showPhone(order);
      // Review bookkeeping only runs when the experiment flag is on and the order was opened from
      // COMPLETED_ORDER; the count is raised before the threshold check so this order counts.
      if (this.experimentService.isAppReviewEnabled() && this.source == OrderEntryPoint.COMPLETED_ORDER) {
         this.incrementAcceptedOrderCount();
         this.maybeRequestAppReview();
      }

   }

   /**
    * No subtitle is set here for ORDER_AT_TABLE, so whatever subtitle the view already holds
    * stays.
    */
   private final void showAcceptedState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getInPrepTitle());
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showSubtitle(this.orderStatusStringService.getCollectionTimeLabel());
            // A null printable period skips formatCollectionTime and leaves the search hint as it
            // was.
            Pair<String, String> printable = OrderTimesKt.getReadyByPeriodPrintable(order);
            if (printable != null) {
               this.getView().showSearchHint(this.orderStatusStringService.formatCollectionTime(printable));
            }

            // The warning is passed null explicitly so a description left from an earlier status
            // is not shown.
            this.getView().showWarning((String)null);
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            // ORDER_AHEAD additionally shows the outlet on the map and then the collection notes,
            // so the list is shown before the notes logic may clear results.
            this.showLocation(order);
            this.showOrderTypes(order);
            break;
         case ORDER_AT_TABLE:
            this.getView().hideMap();
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      this.showPhone(order);
   }

   /**
    * Declined and cancelled layouts hide the list first and reuse the title as the search hint,
    * with a status-specific description as warning.
    */
   private final void showDeclinedState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getDeclinedTitle());
      this.getView().hideList();
      this.getView().showSubtitle(this.orderStatusStringService.getOrderStatusLabel());
      this.getView().showSearchHint(this.orderStatusStringService.getDeclinedTitle());
      this.getView().showWarning(this.orderStatusStringService.getDeclinedDescription());
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            break;
         case ORDER_AT_TABLE:
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      this.showPhone(order);
   }

   /**
    * Same layout as the declined one with cancellation strings, plus the basket reference before
    * the phone.
    */
   private final void showCancelledState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getCancelledTitle());
      this.getView().hideList();
      this.getView().showSubtitle(this.orderStatusStringService.getOrderStatusLabel());
      this.getView().showSearchHint(this.orderStatusStringService.getCancelledTitle());
      this.getView().showWarning(this.orderStatusStringService.getCancellationDescription());
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            break;
         case ORDER_AT_TABLE:
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      // The basket reference is shown after the menu-type fields for every menu type.
      this.showBasketReference(order);
      this.showPhone(order);
   }

   /**
    * Mirrors the accepted layout with the ready title, and adds the basket reference before the
    * phone.
    */
   private final void showReadyState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getReadyTitle());
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showSubtitle(this.orderStatusStringService.getCollectionTimeLabel());
            Pair<String, String> collectionTimes = OrderTimesKt.getReadyByPeriodPrintable(order);
            if (collectionTimes != null) {
               this.getView().showSearchHint(this.orderStatusStringService.formatCollectionTime(collectionTimes));
            }

            this.getView().showWarning((String)null);
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            this.showLocation(order);
            this.showOrderTypes(order);
            break;
         case ORDER_AT_TABLE:
            this.getView().hideMap();
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      this.showBasketReference(order);
      this.showPhone(order);
   }

   /**
    * Mirrors the ready layout with the completed title, but ORDER_AHEAD skips the map location and
    * collection-notes steps.
    */
   private final void showCompletedState(DataOrder order) {
      this.getView().showTitle(this.orderStatusStringService.getCompletedTitle());
      switch(order.getMenuType()) {
         case ORDER_AHEAD:
            this.getView().showSubtitle(this.orderStatusStringService.getCollectionTimeLabel());
            Pair<String, String> collectionTimes = OrderTimesKt.getReadyByPeriodPrintable(order);
            if (collectionTimes != null) {
               this.getView().showSearchHint(this.orderStatusStringService.formatCollectionTime(collectionTimes));
            }

            // Here the warning slot carries the printable collection date rather than a
            // description or null.
            this.getView().showWarning(OrderTimesKt.getPrintableCollectionDate(order));
            this.getView().showInfo(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showSearchResult(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().disableSearch();
            this.getView().showDistance(this.orderStatusStringService.getCollectionLocationLabel());
            this.getView().showMap();
            this.getView().showOutletAddress(order.getOutlet().getAddress());
            break;
         case ORDER_AT_TABLE:
            this.getView().hideMap();
            this.getView().showInfo(this.orderStatusStringService.getOrderToTableLabel());
            String tableNumber = order.getOrderLocation().getTableNumber();
            if (tableNumber != null) {
               this.getView().showSearchResult(this.orderStatusStringService.formatCollectionTable(tableNumber));
            }

            this.getView().showOutletLabel(order.getOutlet().getAddress());
            this.getView().showDistance(this.orderStatusStringService.getOrderNumberLabel());
            this.getView().showCountry(this.orderStatusStringService.formatOrderNumber(order.getOrderReference()));
            this.getView().enableSearch();
            break;
         default:
            break;
      }

      this.showBasketReference(order);
      this.showPhone(order);
   }

   /**
    * Passes the outlet location and address to the view, then ends the loading display and shows
    * the list.
    */
   private final void showLocation(DataOrder order) {
      this.getView().showLocation(order.getOutlet().getLocation(), order.getOutlet().getAddress());
      this.getView().hideLoading();
      this.getView().showList();
   }

   /**
    * Collection notes are passed through showRetry, then the view's showEmptyState is called.
    */
   private final void showCollectionNotes(String collectionNotes) {
      this.getView().showRetry(collectionNotes);
      this.getView().showEmptyState();
   }

   /**
    * Shows the basket uuid with showCity, then calls showNoPermission.
    */
   private final void showBasketReference(DataOrder order) {
      this.getView().showCity(order.getBasket().getUuid());
      this.getView().showNoPermission();
   }

   /**
    * Shows the outlet phone and calls requestLocation only when contact ordering is allowed and
    * the phone is non-null and not blank; otherwise nothing changes.
    */
   private final void showPhone(DataOrder order) {
      OrderOutletInfo outlet = order.getOutlet();
      if (outlet.isContactOrderingAllowed()) {
         CharSequence phone = outlet.getPhone();
         if (phone != null && !StringsKt.isBlank(phone)) {
            // The phone is read again from the order; the null check keeps Kotlin's non-null rule
            // and throws NullPointerException if this second read returns null.
            String outletPhone = order.getOutlet().getPhone();
            if (outletPhone == null) {
               Intrinsics.throwNpe();
            }

            this.getView().showPostcode(outletPhone);
            this.getView().requestLocation();
         }
      }

   }

   /**
    * Maps an order status to its analytics value; COMPLETED and COLLECTED share one value.
    */
   private final String statusText(OrderStatus status) {
      String text;
      switch(status) {
         case ACCEPTED:
            text = this.analyticsValuesProvider.getOrderStatusValAccepted();
            break;
         case PENDING:
            text = this.analyticsValuesProvider.getOrderStatusValPending();
            break;
         case DECLINED:
            text = this.analyticsValuesProvider.getOrderStatusValDeclined();
            break;
         case CANCELLED:
            text = this.analyticsValuesProvider.getOrderStatusValCancelled();
            break;
         case READY:
            text = this.analyticsValuesProvider.getOrderStatusValReady();
            break;
         case COLLECTED:
         case COMPLETED:
            text = this.analyticsValuesProvider.getOrderStatusValCompleted();
            break;
         // These two statuses are tracked with an empty string instead of a value from the
         // provider.
         case CREATED:
         case PAYMENT_AUTHORISED:
            text = "";
            break;
         // Kotlin exhaustive-when guard: any status not listed throws
         // NoWhenBranchMatchedException.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return text;
   }

   /**
    * Maps the entry point to its analytics value; each listed entry point has its own provider
    * getter.
    */
   private final String sourceText(OrderEntryPoint source) {
      String text;
      switch(source) {
         case COMPLETED_ORDER:
            text = this.analyticsValuesProvider.getSourceValCompletedOrder();
            break;
         case ORDER_BANNER:
            text = this.analyticsValuesProvider.getSourceValBanner();
            break;
         case ORDER_LIST:
            text = this.analyticsValuesProvider.getSourceValOrderList();
            break;
         case RECEIPT:
            text = this.analyticsValuesProvider.getSourceValReceipt();
            break;
         case DEEP_LINK:
            text = this.analyticsValuesProvider.getSourceValDeepLink();
            break;
         // An entry point not listed throws NoWhenBranchMatchedException, which would fail
         // trackOrder.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return text;
   }

   /**
    * The reset check runs before the increment, so a cleared shown flag is already in effect when
    * maybeRequestAppReview runs next.
    */
   private final void incrementAcceptedOrderCount() {
      this.resetAppReviewFlagIfDue();
      // The count is never lowered in this class, so once it reaches 2, clearing the shown flag is
      // enough for the next counted order to trigger a request.
      this.setAcceptedOrderCount(this.getAcceptedOrderCount() + 1);
   }

   // Asks for a review once at least two orders were counted and no review was shown yet
   public void maybeRequestAppReview() {
      // Worked example: the first counted order stores 1 and returns; the second stores 2 and,
      // with the flag unset, calls requestAppReview.
      if (this.getAcceptedOrderCount() >= 2 && !this.isAppReviewShown()) {
         this.requestAppReview();
      }

   }

   /**
    * The date and the shown flag are stored only when the review service invokes the callback, not
    * when the request is made.
    */
   private final void requestAppReview() {
      this.appReviewService.requestReview(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         // Saving today's date here is what later lets resetAppReviewFlagIfDue clear the flag.
         public final void perform() {
            OrderStatusPresenter.this.saveAcceptedOrderDate();
            OrderStatusPresenter.this.setAppReviewShown(true);
         }
      });
   }

   private final void setAcceptedOrderCount(int count) {
      this.sharedPreferenceService.putInt("accepted_order_count", count);
   }

   private final void setAppReviewShown(boolean shown) {
      this.sharedPreferenceService.putBoolean("app_review_shown", shown);
   }

   /**
    * A missing count reads as 0, so a fresh store needs two counted orders before a request.
    */
   private final int getAcceptedOrderCount() {
      return this.sharedPreferenceService.getInt("accepted_order_count", 0);
   }

   private final String getAcceptedOrderDate() {
      return this.sharedPreferenceService.getString("accepted_order_date");
   }

   private final boolean isAppReviewShown() {
      return this.sharedPreferenceService.getBoolean("app_review_shown");
   }

   /**
    * Stores the current date in the collection date format so parseDate can read it back in the
    * reset check.
    */
   private final void saveAcceptedOrderDate() {
      this.sharedPreferenceService.putString("accepted_order_date", DateUtilsKt.toCollectionDateFormat(new Date()));
   }

   /**
    * True when getMonthDifferenceBetweenDates between now and the stored date returns 2 or more.
    */
   private final boolean isAcceptedOrderDateOverTwoDaysAgo() {
      return DateUtilsKt.getMonthDifferenceBetweenDates(new Date(), DateUtilsKt.parseDate(this.getAcceptedOrderDate())) >= 2;
   }

   /**
    * Clears the shown flag only when a date is stored, the difference check passes and the flag is
    * currently set.
    */
   private final void resetAppReviewFlagIfDue() {
      // An empty stored date returns early, so parseDate only runs on a date saved by
      // saveAcceptedOrderDate.
      if (Intrinsics.areEqual(this.getAcceptedOrderDate(), "")) {
         return;
      }

      if (this.isAcceptedOrderDateOverTwoDaysAgo() && this.isAppReviewShown()) {
         this.setAppReviewShown(false);
      }

   }

   /**
    * Built by dependency injection; every argument is checked for null first, so a missing
    * dependency fails here before any field is set.
    */
   @Inject
   public OrderStatusPresenter(LocationContract.LocationView view, Observable<Lifecycle.Event> lifecycle, BasketApi orderingRequester, OrderStatusStrings orderStatusStringService, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsValuesProvider, KeyValueStore sharedPreferenceService, ReviewRequester appReviewService, ExperimentService experimentService) {
      super();
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
      Intrinsics.checkParameterIsNotNull(orderingRequester, "orderingRequester");
      Intrinsics.checkParameterIsNotNull(orderStatusStringService, "orderStatusStringService");
      Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
      Intrinsics.checkParameterIsNotNull(analyticsValuesProvider, "analyticsValuesProvider");
      Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
      Intrinsics.checkParameterIsNotNull(appReviewService, "appReviewService");
      Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
      this.view = view;
      this.lifecycle = lifecycle;
      this.orderingRequester = orderingRequester;
      this.orderStatusStringService = orderStatusStringService;
      this.analyticsService = analyticsService;
      this.analyticsValuesProvider = analyticsValuesProvider;
      this.sharedPreferenceService = sharedPreferenceService;
      this.appReviewService = appReviewService;
      this.experimentService = experimentService;
   }
}
