/*
 * Loads the user's points, stamp cards and vouchers from the wallet summary repository together,
 * sums them, and tells the view which description to show. loadTerms zips the three streams,
 * passes the result through safeAsyncIo with the lifecycle stream, and hands each combined triple
 * to renderSummary. A failure in any source falls back to the plain description. The subscription
 * is kept in the base presenter's disposables.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.refresh.walletsummary.WalletSummaryRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

public final class WithdrawConsentPresenter extends BasePresenter implements WithdrawConsentContract.ContractPresenter {

    private final WalletSummaryRepository retailerDataInteractor;
    private final Observable<Lifecycle.Event> lifecycleEvents;
    private final WithdrawConsentContract.ContractView contractView;

    @Inject
    public WithdrawConsentPresenter(Observable<Lifecycle.Event> lifecycle,
                              WithdrawConsentContract.ContractView view,
                              WalletSummaryRepository retailerDataInteractor) {
        this.lifecycleEvents = lifecycle;
        contractView = view;
        this.retailerDataInteractor = retailerDataInteractor;

    }

    public Observable<Lifecycle.Event> getLifecycleEvents() {
        return this.lifecycleEvents;
    }

    public WithdrawConsentContract.ContractView getContractView() {
        return this.contractView;
    }

    @Override
    public void loadTerms() {

        // zip waits for one emission from each of the three sources and pairs them in order, so if
        // a source never emits, no summary is rendered.
        final Observable summary = Observable.zip(
                retailerDataInteractor.getPoints(),
                retailerDataInteractor.getStampCards(),
                retailerDataInteractor.getVouchers(),
                WithdrawConsentTripleCombiner.INSTANCE
        );

        final Disposable disposable = ObservableExtensionsKt.safeAsyncIo(summary, getLifecycleEvents()).subscribe(
                new Consumer<Triple<List<Points>, List<StampCard>, List<Voucher>>>() {
            @Override
            public final void accept(Triple<List<Points>, List<StampCard>, List<Voucher>> it) {
                WithdrawConsentPresenter.this.renderSummary(
                        it.component1(),
                        it.component2(),
                        it.component3()
                );
            }
        },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        WithdrawConsentPresenter.this.getContractView().showDescription();
                    }
                });

        this.getDisposables().add(disposable);
    }

    /**
     * Points and stamps are summed across their lists, but vouchers are counted by list size.
     */
    private final void renderSummary(List<Points> points, List<StampCard> stampCards, List<Voucher> vouchers) {

        int totalPoints = 0;
        int totalStamps = 0;
        Iterator pointsIt = points.iterator();
        while (pointsIt.hasNext()) {
            Points point = (Points) pointsIt.next();
            totalPoints += point.getCurrentPoints();
        }

        StampCard stampCard;
        // The loop header adds each card's count right after the body fetches that card, so every
        // card is included in the sum.
        for (Iterator stampCardsIt = stampCards.iterator(); stampCardsIt.hasNext(); totalStamps += stampCard.getCount()) {
            stampCard = (StampCard) stampCardsIt.next();
        }

        // Example: one points entry of 0, no stamp cards and no vouchers give the plain text; two
        // vouchers alone give showLoyaltyDescription(0, 0, 2).
        if (totalPoints == 0 && totalStamps == 0 && vouchers.isEmpty()) {
            getContractView().showDescription();
        } else {
            getContractView().showLoyaltyDescription(totalPoints, totalStamps, vouchers.size());
        }

    }
}
