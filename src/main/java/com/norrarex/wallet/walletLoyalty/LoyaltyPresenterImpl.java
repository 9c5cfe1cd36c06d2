/*
 * Presenter that supplies a loyalty code to the loyalty view. It prefers the value cached in the
 * session store and calls the retailer loyalty API only when that value is blank. On either path,
 * the saved flag read from the key-value store goes to showCode along with the code. A fetched
 * code is written back to the session store before it is shown, so the next call takes the cached
 * path. The network subscription is tied to the supplied lifecycle stream and kept in the base
 * presenter's disposables.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoyaltyPresenterImpl extends BasePresenter implements WalletLoyaltyContract.LoyaltyPresenter {
    private final io.reactivex.Observable<Lifecycle.Event> lifecycle;
    private final WalletLoyaltyContract.LoyaltyView view;
    private final RetailerLoyaltyApi loyaltyRequester;
    private final KeyValueStore preferenceService;
    private final SessionStore securePreferenceService;

    /**
     * Static accessor through which the anonymous success callback reaches the enclosing
     * presenter's session store.
     */
    public static final SessionStore getSecurePreferenceService(final LoyaltyPresenterImpl presenter) {
        return presenter.securePreferenceService;
    }

    public WalletLoyaltyContract.LoyaltyView getView() {
        return view;
    }

    public io.reactivex.Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public LoyaltyPresenterImpl(final WalletLoyaltyContract.LoyaltyView view, final io.reactivex.Observable<Lifecycle.Event> lifecycle, final RetailerLoyaltyApi loyaltyRequester, final KeyValueStore preferenceService, final SessionStore securePreferenceService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
        Intrinsics.checkParameterIsNotNull(securePreferenceService, "securePreferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.loyaltyRequester = loyaltyRequester;
        this.preferenceService = preferenceService;
        this.securePreferenceService = securePreferenceService;
    }

    @Override
    public void loadLoyaltyCode() {
        // Read once up front and captured by the callback, so a fetched code is shown with the
        // flag as it stood at call time, not at response time.
        final boolean saved = this.preferenceService.getBoolean("wallet_saved");
        final String string = this.securePreferenceService.getAndroidPayJwt();
        // isBlank treats empty and whitespace-only values alike, so either one triggers a fetch.
        if (StringsKt.isBlank(string)) {
            // The request runs through safeAsyncIo with the lifecycle stream. Failures go to the
            // shared no-op error consumer, so on error nothing is stored and showCode is not
            // called.
            final Disposable e = ObservableExtensionsKt.safeAsyncIo(this.loyaltyRequester.getLoyaltyCode(), this.getLifecycle()).subscribe(
                    (Consumer) new Consumer() {
                        @Override
                        public final void accept(final Object o) {
                            this.onLoyaltyCode((String) o);
                        }

                        public final void onLoyaltyCode(final String code) {
                            final SessionStore store = getSecurePreferenceService(LoyaltyPresenterImpl.this);
                            Intrinsics.checkExpressionValueIsNotNull(code, "it");
                            store.setAndroidPayJwt(code);
                            LoyaltyPresenterImpl.this.getView().showCode(saved, code);
                        }
                    }, ErrorConsumer.INSTANCE);
            // Adding the subscription to the base presenter's disposables lets it be disposed
            // along with them.
            final List<io.reactivex.disposables.Disposable> disposables = this.getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(e, "it");
            disposables.add(e);
        }
        else {
            this.getView().showCode(saved, string);
        }
    }
}
