/*
 * Handles the link-card screen's two taps. The card button opens the regular card link flow
 * through the main navigator, and the loyalty switch shows the loyalty wallet through the
 * container navigator. In loyalty-only mode, either tap also subscribes to the cached loyalty flag
 * on the io scheduler. Each flag received starts a request for its sub-flags, whose result and
 * errors are dropped. Every subscription is added to the base presenter's disposable list.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.wallet.container.WalletContainerNavigator;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public final class LinkCardPresenterImpl extends BasePresenter implements LinkCardPresenter {
    private final LinkCardView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final Navigator mainNavigator;
    private final WalletContainerNavigator containerNavigator;
    private final ContentFlagInteractor interactor;
    private final AnalyticsStrings2 analyticsStrings;

    @Override
    public void onLinkCardClicked(boolean loyaltyOnlyContentFlag) {
        Navigator.NavigatorDefaultImpls.navigateToRegularCardLinkFlow(this.mainNavigator, this.analyticsStrings.getPaymentCardSourceWallet(), false, 2, (Object) null);
        if (loyaltyOnlyContentFlag) {
            // subscribeOn moves the cache subscription to the io scheduler; no observeOn follows,
            // so the flag callback and the sub-flag request it starts also run there.
            Observable<ContentFlag> flagStream = this.interactor.getLoyaltyFlagStream().subscribeOn(Schedulers.io());
            Consumer<ContentFlag> onFlag = new Consumer<ContentFlag>() {
                @Override
                public void accept(ContentFlag flag) {
                    LinkCardPresenterImpl.onFlagReceived(LinkCardPresenterImpl.this, flag);
                }
            };

            // Errors from the loyalty stream go to LoadErrorConsumer, which ignores them; the
            // subscription is kept in the base presenter's list.
            Disposable disposable = flagStream.subscribe(onFlag, LoadErrorConsumer.INSTANCE);
            List<Disposable> disposables = this.getDisposables();
            disposables.add(disposable);
        }

    }

    @Override
    public void onLoyaltySwitchClicked(boolean loyaltyOnlyContentFlag) {
        // Navigation happens first and in both modes; the flag request below is made only in
        // loyalty-only mode.
        this.containerNavigator.showLoyaltyWallet();
        if (loyaltyOnlyContentFlag) {
            Observable<ContentFlag> flagStream = this.interactor.getLoyaltyFlagStream().subscribeOn(Schedulers.io());
            Consumer<ContentFlag> onFlag = new Consumer<ContentFlag>() {
                @Override
                public void accept(ContentFlag flag) {
                    LinkCardPresenterImpl.onFlagReceived(LinkCardPresenterImpl.this, flag);
                }
            };

            // Same stream as in onLinkCardClicked, but errors go to SubscribeErrorConsumer, which
            // also ignores them.
            Disposable disposable = flagStream.subscribe(onFlag, SubscribeErrorConsumer.INSTANCE);
            List<Disposable> disposables = this.getDisposables();
            disposables.add(disposable);
        }

    }

    /**
     * Each flag the loyalty stream emits starts one more sub-flag request, and each of those
     * subscriptions joins the list.
     */
    private final void subscribeToFlag(ContentFlag flag) {
        Observable<List<ContentFlag>> subFlags = this.interactor.getSubFlags(flag).subscribeOn(Schedulers.io());
        Disposable disposable = subFlags.subscribe(FlagsNoOpConsumer.INSTANCE, FlagErrorConsumer.INSTANCE);
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }

    /**
     * Static bridge the anonymous consumers use to reach the private subscribeToFlag.
     */
    public static final void onFlagReceived(LinkCardPresenterImpl presenter, ContentFlag flag) {
        presenter.subscribeToFlag(flag);
    }

    /**
     * Built by Dagger: view and lifecycle come from the fragment through LinkCardModule, and the
     * interactor is a ContentFlagInteractorImpl.
     */
    @Inject
    public LinkCardPresenterImpl(LinkCardView view, Observable<Lifecycle.Event> lifecycle, Navigator mainNavigator, WalletContainerNavigator walletContainerNavigator, ContentFlagInteractor interactor, AnalyticsStrings2 analyticsStringValue) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.containerNavigator = walletContainerNavigator;
        this.interactor = interactor;
        this.analyticsStrings = analyticsStringValue;
    }
}
