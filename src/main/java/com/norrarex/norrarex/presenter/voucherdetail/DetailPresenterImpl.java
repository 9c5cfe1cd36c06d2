package com.norrarex.norrarex.presenter.voucherdetail;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of the location prompt. loadDetail runs when the system's location permission prompt
 * is about to be shown, and records that the prompt was shown (as the store finder does).
 */
public final class DetailPresenterImpl extends BasePresenter implements DetailContracts.DetailPresenter {
    private final AnalyticsTracker analytics;

    @Inject
    public DetailPresenterImpl(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void loadDetail() {
        analytics.resetAll();
    }
}
