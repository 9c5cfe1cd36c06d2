/*
 * Binds the one MyAccountFragment to three roles: personal-details view, card-selection view and
 * event source. It then builds one presenter for each screen from those roles. The @Named
 * qualifiers keep the two view bindings and the lifecycle binding apart, because the same fragment
 * object stands behind each of them. Both presenters take the same "ManageAccountPaymentLifecycle"
 * EventSource and read its observeEvents() stream when they are constructed, so they follow one
 * fragment's lifecycle.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.cardselection.CardSelectionContract;
import com.norrarex.norrarex.cardselection.CardSelectionContract.Presenter;
import com.norrarex.norrarex.cardselection.CardSelectionPresenterImpl;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsPresenter;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsView;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsPresenterImpl;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.ui.fragments.MyAccountFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public final class AccountModule {

    /**
     * Exposes the fragment as the personal-details view under "AccountView". The cast throws
     * ClassCastException at provide time if the fragment instance does not implement
     * PersonalDetailsView.
     */
    @Provides
    @Named("AccountView")
    public final PersonalDetailsView provideAccountView(
            MyAccountFragment fragment) {
        return (PersonalDetailsView) fragment;
    }

    /**
     * Builds a new presenter on each call. The event stream is fetched from the named EventSource
     * here, so the presenter holds the stream of the fragment bound at this moment.
     */
    @Provides
    public final PersonalDetailsPresenter provideAccountPresenter(
            @Named("ManageAccountPaymentLifecycle") EventSource provider,
            @Named("AccountView") PersonalDetailsView view,
            UserProfileRepository userInteractor,
            PhoneAuthApi verificationRequester,
            StringProvider messageBuilder,
            ExperimentService experimentService) {

        // The PersonalDetailsPresenterImpl constructor takes the view first, then events, and the
        // StringProvider last, which differs from the parameter order of this method.
        return (PersonalDetailsPresenter) new PersonalDetailsPresenterImpl(view,
                provider.observeEvents(), userInteractor, verificationRequester, experimentService, messageBuilder);
    }

    @Provides
    @Named("ManageAccountPaymentView")
    public final CardSelectionContract.View2 provideManageAccountPaymentView(
            MyAccountFragment fragment) {
        return (CardSelectionContract.View2) fragment;
    }

    /**
     * Returns the fragment with no cast, so MyAccountFragment must be an EventSource at compile
     * time; both presenters in this module depend on this binding.
     */
    @Provides
    @Named("ManageAccountPaymentLifecycle")
    public final EventSource provideManageAccountPaymentLifecycle(
            MyAccountFragment fragment) {
        return fragment;
    }

    @Provides
    public final Presenter provideManageAccountPaymentPresenter(
            @Named("ManageAccountPaymentLifecycle") EventSource provider,
            @Named("ManageAccountPaymentView") CardSelectionContract.View2 view,
            PaymentCardsDataSource interactor, StringProvider messageBuilder,
            AnalyticsTracker analyticsServiceInterface,
            AnalyticsStrings2 analyticsStringValue) {

        // CardSelectionPresenterImpl takes the event stream before the view, the reverse of the
        // personal-details presenter, so swapping these two arguments breaks the constructor call.
        return (Presenter) new CardSelectionPresenterImpl(
                provider.observeEvents(), view, interactor, messageBuilder,
                analyticsServiceInterface, analyticsStringValue);
    }
}
