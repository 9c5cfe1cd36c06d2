/*
 * Drives the loyalty-voucher screen. loadVouchers subscribes to the repository's vouchers, filters
 * and sorts them, and either shows the list or, when nothing is left, hides it and chooses between
 * a plain empty state and an opt-in prompt by the security preference. The prompt looks up a
 * retailer-privacy term in the terms list, and accepting it saves the marketing opt-in before
 * requesting expired vouchers. Each subscription goes through safeAsyncIo or safeAsyncIoLoading
 * with the lifecycle stream and is kept in the base presenter's disposables.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.wallet.loyaltyvoucher.VouchersContract.Presenter;
import com.norrarex.wallet.loyaltyvoucher.VouchersContract.View;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.utils.VoucherKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VouchersPresenter extends BasePresenter implements Presenter {

  private final View view;

  /**
   * The fragment's event stream from VouchersModule.provideLifecycle, passed to every async call.
   */
  private final io.reactivex.Observable<Lifecycle.Event> lifecycle;

  /**
   * Source of the voucher stream and of the expired-voucher requests made on opt-in and retry.
   */
  private final WalletRepository interactor;

  private final Navigator mainNavigator;

  /**
   * isSecurityEnabled chooses between the opt-in prompt and the plain empty state; optInMarketing
   * saves the opt-in.
   */
  private final PreferenceGateway userPreferences;

  private final TermsApi termsRequester;

  /**
   * Static bridge that lets the anonymous consumer reach the private filterAndSortVouchers.
   */
  public static final List<Voucher> access$filterAndSortVouchers(VouchersPresenter $this, List<Voucher> vouchers) {
    return $this.filterAndSortVouchers(vouchers);
  }

  /**
   * Static bridge from the voucher consumer to the private loadRetailerPrivacy.
   */
  public static final void showRetailerPrivacy(VouchersPresenter $this) {
    $this.loadRetailerPrivacy();
  }

  public View getView() {
    return this.view;
  }

  public io.reactivex.Observable<Lifecycle.Event> getLifecycle() {
    return this.lifecycle;
  }

  @Inject
  public VouchersPresenter(View view, io.reactivex.Observable<Lifecycle.Event> lifecycle,
      WalletRepository interactor, Navigator mainNavigator,
      PreferenceGateway userPreferenceInteractor, TermsApi termsRequester) {
    // Only view and lifecycle are null-checked; the other four dependencies are stored as given.
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
    this.view = view;
    this.lifecycle = lifecycle;
    this.interactor = interactor;
    this.mainNavigator = mainNavigator;
    this.userPreferences = userPreferenceInteractor;
    this.termsRequester = termsRequester;
  }

  @Override
  public void loadVouchers() {
    // Errors go to VouchersLoadErrorHandler, which drops them, so a failed load leaves the screen
    // as it was.
    Disposable subscription = ObservableExtensionsKt
        .safeAsyncIo(this.interactor.getVouchers(), getLifecycle())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) {
            this.onVouchersLoaded((List) o);
          }

          public final void onVouchersLoaded(List<Voucher> it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // This reads as "not empty". The check is on the filtered list, so if every voucher
            // is filtered out, the no-vouchers path is taken.
            List<Voucher> filtered = VouchersPresenter.access$filterAndSortVouchers(VouchersPresenter.this, it);
            if(((Collection) filtered).isEmpty() ^ true) {
              getView().showVouchers(filtered);
              getView().hideEmptyState();
            } else {
              getView().hideVouchers();
              VouchersPresenter.showRetailerPrivacy(VouchersPresenter.this);
            }

          }
        }, (Consumer) VouchersLoadErrorHandler.INSTANCE);
    // The subscription is kept with the others in the base presenter's disposables list.
    List<Disposable> disposables = this.getDisposables();
    Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
    disposables.add(subscription);
  }

  // Drops season tickets and multi-use vouchers, then sorts by expiry date and retailer name.
  private final List<Voucher> filterAndSortVouchers(List<Voucher> vouchers) {
    Collection<Voucher> destination = new ArrayList<>();

    // Example: from A with maxRedemptions 1, B a season ticket and C with maxRedemptions 3, only A
    // is kept; a voucher with maxRedemptions 0 also passes.
    for (Voucher it : vouchers) {
      boolean seasonTicket = VoucherKt.isSeasonTicket(it);
      if (seasonTicket || it.getMaxRedemptions() > 1) {
        continue;
      }

      destination.add(it);
    }

    // Expiry date is the primary key and retailer name only the tie-breaker, because
    // RetailerNameComparator consults its delegate first; sortedWith returns a new list and leaves
    // the input untouched.
    Comparator comparator = new ExpiryDateComparator<Voucher>();
    return CollectionsKt.sortedWith(destination, new RetailerNameComparator<Voucher>(comparator));
  }

  @Override
  public void onVoucherClicked(Voucher voucher) {
    Intrinsics.checkParameterIsNotNull(voucher, "voucher");
    // Navigation is handed to the main navigator; this screen's views are not changed.
    this.mainNavigator.navigateToVoucher(voucher);
  }

  private final void loadRetailerPrivacy() {
    // With security enabled, the terms list is fetched before the opt-in prompt is shown;
    // otherwise the plain empty state appears without any request.
    if (this.userPreferences.isSecurityEnabled()) {
      Disposable subscription = ObservableExtensionsKt
          .safeAsyncIo(this.termsRequester.getTermsList(), this.getLifecycle())
          .subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
              this.onTermsLoaded((List) o);
            }

            public final void onTermsLoaded(List<Term> it) {
              Intrinsics.checkExpressionValueIsNotNull(it, "it");
              Term found;
              // Linear search for the first term that isRetailerPrivacy accepts; found stays null
              // when nothing matches or the list is empty.
              Iterator iterator = ((Iterable) it).iterator();

              while (true) {
                if (iterator.hasNext()) {
                  Object element = iterator.next();
                  if (!TermExtKt.isRetailerPrivacy((Term) element)) {
                    continue;
                  }

                  found = (Term) element;
                  break;
                }

                found = null;
                break;
              }

              Term term = found;
              getView().showOptInPrompt(term);
            }
          }, (Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
              this.onError((Throwable) o);
            }

            // A failed terms request still shows the prompt, only without the retailer privacy
            // link.
            public final void onError(Throwable it) {
              getView().showOptInPrompt((Term) null);
            }
          });
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
      disposables.add(subscription);
    } else {
      this.getView().showNoVouchers();
    }

  }

  @Override
  public void onOptInAccepted() {
    // The view is also passed as LoadingView, so the progress bar can follow the save.
    Disposable subscription = ObservableExtensionsKt
        .safeAsyncIoLoading(this.userPreferences.optInMarketing(), this.getLifecycle(), (LoadingView) this.getView())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) {
            this.onOptInSaved((DataMarketingOptIn) o);
          }

          public final void onOptInSaved(DataMarketingOptIn it) {
            // After a successful save, the vouchers are fetched again; the list that
            // loadVouchers subscribed to shows them.
            ObservableExtensionsKt.syncOnIo(VouchersPresenter.this.interactor.getExpiredVouchers());
          }
        }, (Consumer) OptInErrorHandler.INSTANCE);
    List<Disposable> disposables = this.getDisposables();
    Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
    disposables.add(subscription);
  }

  @Override
  public void onRetry() {
    // Retry issues the same expired-voucher request as a saved opt-in, through syncOnIo, and
    // handles no result here.
    ObservableExtensionsKt.syncOnIo(this.interactor.getExpiredVouchers());
  }
}
