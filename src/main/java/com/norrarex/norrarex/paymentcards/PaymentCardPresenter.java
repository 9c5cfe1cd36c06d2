/*
 * Drives the payment card screen. loadPaymentCards subscribes to the filtered payment cards from
 * the data source, bound to the view's lifecycle stream, and routes each emitted list through a
 * function reference and FunctionConsumer into placeholderStatusMapper, which picks the empty
 * state or the card list. Errors go to PaymentCardErrorIgnorer and are dropped.
 * navigateToNextScreen combines a caller flag, an app config switch and an experiment switch to
 * choose between hiding the bottom navigation and starting the regular card link flow.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PaymentCardPresenter extends BasePresenter implements PaymentCardContract.PaymentCardPresenterContract {

    @NotNull
    private final PaymentCardContract.PaymentCardView view;

    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    private final AppDataSource interactor;

    @NotNull
    private final AppConfigService2 appConfigService;

    @NotNull
    private final ExperimentService experimentService;

    @NotNull
    private final Navigator mainNavigator;

    @NotNull
    private final AnalyticsStrings2 analyticsValue;

    @NotNull
    public PaymentCardContract.PaymentCardView getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * All collaborators are injected; appConfigService and experimentService are consulted only in
     * navigateToNextScreen, and analyticsValue only supplies the onboarding value passed to the
     * navigator.
     */
    @Inject
    public PaymentCardPresenter(@NotNull final PaymentCardContract.PaymentCardView view, @NotNull final Observable<Lifecycle.Event> lifecycle, @NotNull final AppDataSource interactor, @NotNull final AppConfigService2 appConfigServiceInterface, @NotNull final ExperimentService experimentServiceInterface, @NotNull final Navigator mainNavigator, @NotNull final AnalyticsStrings2 analyticsStringValue) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.appConfigService = appConfigServiceInterface;
        this.experimentService = experimentServiceInterface;
        this.mainNavigator = mainNavigator;
        this.analyticsValue = analyticsStringValue;
    }

    @Override
    public void loadPaymentCards() {
        Observable paymentCardsStream = ObservableExtensionsKt.unsubscribeOnDestroy(interactor.getFilteredPaymentCards(), getLifecycle());

        // Function reference to placeholderStatusMapper, handed to the subscriber
        final class PaymentCardsForwarder extends FunctionReference implements Function1 {
            /**
             * Arity 1 with the presenter as bound receiver, which invoke later casts back to call
             * the private mapper.
             */
            PaymentCardsForwarder(PaymentCardPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public Object invoke(Object cards) {
                // The cast assumes the stream emits a List of PaymentCard; returning Unit is what
                // Function1 callers expect.
                invoke((List<PaymentCard>) cards);
                return Unit.INSTANCE;
            }

            public final void invoke(List<PaymentCard> paymentCards) {
                ((PaymentCardPresenter) receiver).placeholderStatusMapper(paymentCards);
            }

            /**
             * getName, getOwner and getSignature describe the referenced method for Kotlin
             * reflection and do not affect the call path.
             */
            @Override
            public final String getName() {
                return "placeholderStatusMapper";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PaymentCardPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "placeholderStatusMapper(Ljava/util/List;)V";
            }
        }

        final PaymentCardPresenter presenter = PaymentCardPresenter.this;
        Function1 mapper = new PaymentCardsForwarder(presenter);
        // The raw casts let the untyped stream and the non-generic FunctionConsumer fit RxJava's
        // subscribe signature.
        Disposable it = paymentCardsStream.subscribe((Consumer) new FunctionConsumer(mapper), (Consumer) PaymentCardErrorIgnorer.INSTANCE);
        getDisposables().add(it);
    }

    private final void placeholderStatusMapper(List<PaymentCard> paymentCards) {
        // An empty list shows the empty state; any other list shows the cards, for example three
        // cards lead to showPaymentCards.
        if (paymentCards.isEmpty()) {
            getView().showEmptyState();
        } else if (!paymentCards.isEmpty()) {
            getView().showPaymentCards();
        }
    }

    @Override
    public void navigateToNextScreen(boolean hideBottomNav) {
        // All three checks must hold to hide the bottom navigation; for example, hideBottomNav
        // true with the experiment off falls through to the card link flow, with false as the
        // second navigator argument.
        if (hideBottomNav && appConfigService.isPaymentCardsEnabled() && experimentService.isExperimentEnabled()) {
            mainNavigator.setBottomNavVisible(false);
        } else {
            mainNavigator.navigateToRegularCardLinkFlow(analyticsValue.getHomeOnboarding(), false);
        }
    }

}
