/*
 * Drives the voucher list screen from two data sources, the redeemed vouchers and the current
 * user. start subscribes to the redeemed vouchers, and each emitted list reaches vouchers, which
 * loads the user and picks one outcome: a phone-verification prompt with the summed redemptions
 * left, the vouchers sorted by expiry, the empty state, or retailer privacy terms through
 * loadPrivacyTerms. optInMarketing also ends in loadPrivacyTerms on success. Every subscription is
 * built with the lifecycle stream, and its Disposable is added to the base presenter's
 * disposables.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class VouchersPresenter extends BasePresenter implements VoucherPresenter {
    private final VoucherView view;
    public VoucherView getView() {return this.view;}
    
    private final Observable<Lifecycle.Event> lifecycle;
    public Observable<Lifecycle.Event> getLifecycle() {return this.lifecycle;}
    
    private final WalletRepository interactor;
    private final PreferenceGateway userPreferenceInteractor;
    private final AnalyticsTracker analyticsService;
    private final TermsApi termsRequester;
    
    @Inject
    public VouchersPresenter(VoucherView view,
                             Observable<Lifecycle.Event> lifecycle,
                             WalletRepository interactor,
                             PreferenceGateway userPreferenceInteractor,
                             AnalyticsTracker analyticsService,
                             TermsApi termsRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.analyticsService = analyticsService;
        this.termsRequester = termsRequester;
    }

    @Override
    public void start() {
       // The repository stream is wrapped together with the lifecycle stream before subscribing,
       // the same pattern every request in this class uses.
       Observable vouchersObservable = ObservableExtensionsKt.safeAsyncIo(interactor.getRedeemedVouchers(), getLifecycle());

       // Function reference to vouchers(List)
       final class VouchersReference extends FunctionReference implements Function1 {
          @Override
          public Object invoke(Object p1) {
             vouchers((List<Voucher>) p1);
             return Unit.INSTANCE;
          }

          public final void vouchers(List<Voucher> p1) {
             ((VouchersPresenter) this.receiver).vouchers(p1);
          }

          VouchersReference(VouchersPresenter presenter) {
             super(1, presenter);
          }

          @Override
          public final String getName() {
             return "vouchers";
          }

          @Override
          public final KDeclarationContainer getOwner() {
             return Reflection.getOrCreateKotlinClass(VouchersPresenter.class);
          }

          @Override
          public final String getSignature() {
             return "vouchers(Ljava/util/List;)V";
          }
       }

       // Each emitted list goes to vouchers; an error goes straight to the view's showError
       // through DisplayErrorAdapter, with no empty state shown.
       Disposable disposable = vouchersObservable.subscribe((Consumer) new FunctionConsumer(new VouchersReference(this)),
       (Consumer) new FunctionConsumer(new DisplayErrorAdapter(this.getView())));
       this.getDisposables().add(disposable);
    }

    /**
     * Runs once per emitted voucher list and starts a fresh user request each time, so every list
     * triggers another user load and adds another disposable.
     */
    private final void vouchers(final List<Voucher> vouchers) {
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(interactor.getUser(), this.getLifecycle())
        .subscribe((Consumer) new Consumer() {
            public final void onUser(User user) {
                if(user != null) {
                    // Only a user whose phone is not verified gets the verification branch; the
                    // vouchers themselves are not shown there.
                    if(AbTestKt.isPhoneVerificationNotVerified(user)) {
                        if(!vouchers.isEmpty()) {
                            VoucherView voucherView = getView();
                            // The prompt shows the total redemptions left across all vouchers; for
                            // example, vouchers with 2 and 3 left give
                            // showVerificationRequired(5).
                            int redemptionsLeft = 0;
                            for (Voucher voucher : vouchers) {
                                redemptionsLeft += voucher.getRedemptionsLeft();
                            }
                            voucherView.showVerificationRequired(redemptionsLeft);
                            getView().hideEmptyState();
                        } else {
                            getView().hideVerificationRequired();
                            getView().showEmptyState();
                        }
                    } else {
                        displayVouchers(vouchers);
                        getView().hideVerificationRequired();
                    }
                } else {
                    // A null user is handled like a verified one.
                    displayVouchers(vouchers);
                    getView().hideVerificationRequired();
                }

            }

            @Override
            public void accept(Object o) {
                this.onUser((User) o);
            }
        }, (Consumer) new Consumer() {
            // A failed user request both reports the error and shows the empty state, unlike a
            // failed voucher request in start.
            public final void onError(Throwable it) {
                VoucherView voucherView = getView();
                voucherView.showError(it);
                getView().showEmptyState();
            }

            @Override
            public void accept(Object o) {
                this.onError((Throwable) o);
            }
        });
        this.getDisposables().add(disposable);
    }

    /**
     * Shows a new list sorted by expiry, earliest first and null expiries first; an empty list
     * falls back to loadPrivacyTerms rather than to the empty state.
     */
    private final void displayVouchers(List<Voucher> vouchers) {
        if(!vouchers.isEmpty()) {
            getView().hideEmptyState();
            getView().showVouchers(CollectionsKt.sortedWith(vouchers, new ExpiresAtComparator<Voucher>()));
        } else {
            this.loadPrivacyTerms();
        }

    }

    public void loadPrivacyTerms() {

        // The terms request only happens when security is enabled; otherwise the empty state is
        // shown and no request is made.
        if(this.userPreferenceInteractor.isSecurityEnabled()) {
            Disposable disposable = ObservableExtensionsKt.safeAsyncIo(termsRequester.getTermsList(), this.getLifecycle())
                .subscribe((Consumer) new Consumer() {
                public final void onTerms(List<Term> terms) {
                    Iterator iterator = terms.iterator();

                    Object element;
                    // Finds the first term that isRetailerPrivacy and leaves element null when
                    // none matches; for example, for [A, B, C] where B and C match, B is shown.
                    do {
                        if(!iterator.hasNext()) {
                            element = null;
                            break;
                        }

                        element = iterator.next();
                    } while(!TermExtKt.isRetailerPrivacy((Term) element));

                    Term term = (Term) element;
                    // A null term reaches the view both when no term matches and, below, when the
                    // request fails.
                    getView().showRetailerTerms(term);
                }

                @Override
                public void accept(Object o) {
                    onTerms((List<Term>) o);
                }
            }, (Consumer) new Consumer() {
                public final void onError(Throwable it) {
                    getView().showRetailerTerms(null);
                }

                @Override
                public void accept(Object o) {
                    this.onError((Throwable) o);
                }
            });
            this.getDisposables().add(disposable);
        } else {
            this.getView().showEmptyState();
        }

    }

    @Override
    public void optInMarketing() {
        // The loading view is shown while the opt-in is sent. The opt-in value itself is not
        // used: success tracks the screen and reloads the terms.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(userPreferenceInteractor.optInMarketing(), getLifecycle(), (LoadingView) this.getView())
        .subscribe((Consumer) new Consumer() {
            public final void onMarketingOptIn(DataMarketingOptIn it) {
                // The screen is tracked under this fixed name before the terms are reloaded.
                analyticsService.trackScreenK("Vouchers Empty State");
                VouchersPresenter.this.loadPrivacyTerms();
            }

            @Override
            public void accept(Object o) {
                this.onMarketingOptIn((DataMarketingOptIn) o);
            }
        }, (Consumer) new Consumer() {
            // A failed opt-in only reports the error; the current view state is left as it was.
            public final void onError(Throwable it) {
                VoucherView voucherView = VouchersPresenter.this.getView();
                voucherView.showError(it);
            }

            @Override
            public void accept(Object o) {
                this.onError((Throwable) o);
            }
        });
        this.getDisposables().add(disposable);
    }
    
}
