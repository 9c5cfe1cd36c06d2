/*
 * Supplies the card-selection presenter for the account screen by drawing one value from each of
 * six providers and passing them to AccountModule.provideManageAccountPaymentPresenter. The
 * instance method forwards its fields to the static Provider overload. That overload resolves the
 * providers in order and calls the static value overload, which null-checks the result. Callers
 * with ready objects can use the value overload directly.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.cardselection.CardSelectionContract;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import javax.inject.Provider;

public final class ManageAccountPaymentPresenterFactory
        implements dagger.internal.Factory {
    /**
     * Module that constructs the CardSelectionPresenterImpl; this factory only gathers the
     * arguments.
     */
    private AccountModule module;

    /**
     * Named lifecycle source, the same binding the personal-details presenter uses; the module
     * reads observeEvents() from it once per presenter.
     */
    private Provider<EventSource> lifecycleProvider;

    /**
     * Yields the "ManageAccountPaymentView" binding, which is the account fragment cast to View2.
     */
    private Provider<CardSelectionContract.View2> viewProvider;

    private Provider<PaymentCardsDataSource> interactorProvider;

    private Provider<StringProvider> messageBuilderProvider;

    /**
     * Tracker handed to the presenter together with the AnalyticsStrings2 values below.
     */
    private Provider<AnalyticsTracker> analyticsServiceProvider;

    private Provider<AnalyticsStrings2> analyticsStringProvider;

    /**
     * Untyped Factory entry point returning Object; typed callers use providePresenter.
     */
    @Override
    public Object get() {
        return providePresenter();
    }

    /**
     * Each call yields a new presenter, because the module constructs one with new every time.
     */
    public CardSelectionContract.Presenter providePresenter() {
        return providePresenter(module, lifecycleProvider, viewProvider,
                interactorProvider, messageBuilderProvider, analyticsServiceProvider,
                analyticsStringProvider);
    }

    public static CardSelectionContract.Presenter providePresenter(AccountModule module,
                                                                                Provider<EventSource> lifecycleProvider,
                                                                                Provider<CardSelectionContract.View2> viewProvider,
                                                                                Provider<PaymentCardsDataSource> interactorProvider,
                                                                                Provider<StringProvider> messageBuilderProvider,
                                                                                Provider<AnalyticsTracker> analyticsServiceProvider,
                                                                                Provider<AnalyticsStrings2> analyticsStringProvider) {
        // Resolution order matches the module's parameters: lifecycle, view, data source, strings,
        // tracker, analytics strings; any provider work happens before the module runs.
        return providePresenter(module, lifecycleProvider.get(), viewProvider.get(),
                interactorProvider.get(), messageBuilderProvider.get(),
                analyticsServiceProvider.get(), analyticsStringProvider.get());
    }

    public static CardSelectionContract.Presenter providePresenter(AccountModule module,
                                                                                EventSource lifecycleProvider,
                                                                                CardSelectionContract.View2 view,
                                                                                PaymentCardsDataSource interactor,
                                                                                StringProvider messageBuilder,
                                                                                AnalyticsTracker analyticsServiceInterface,
                                                                                AnalyticsStrings2 analyticsStringValue) {
        // A null presenter from the module becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideManageAccountPaymentPresenter(lifecycleProvider, view, interactor,
                        messageBuilder, analyticsServiceInterface, analyticsStringValue),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
