/*
 * Subscribes to the view strategy's event stream and routes each event to a navigator screen,
 * showing a message if the stream fails. bindEvents first wraps the stream with
 * safeAsyncIoLoading, passing the lifecycle and view. It then subscribes through FunctionConsumer
 * adapters around references to showPaymentData and onError, and stores the subscription in the
 * base presenter's disposables. Each call to bindEvents makes and keeps one more subscription.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class WalletContainerPresenterImpl extends BasePresenter implements WalletContainerPresenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final WalletContainerNavigator walletContainerNavigator;
    private final WalletViewStrategy viewStrategy;
    private final WalletContainerView view;

    public WalletContainerView getView() {
        return this.view;
    }

    @Override
    public void bindEvents() {
        Observable<WalletViewEvent> walletViewEvents = this.viewStrategy.walletViewEvents();
        Observable safeAsyncIoLoading = ObservableExtensionsKt.safeAsyncIoLoading(walletViewEvents, getLifecycle(), getView());

        // Kotlin-style function reference to showPaymentData
        final class ShowPaymentDataReference extends FunctionReference implements Function1 {
            ShowPaymentDataReference(WalletContainerPresenterImpl presenter) {
                super(1, presenter);
            }

            @Override
            public Object invoke(Object o) {
                invoke((WalletViewEvent) o);
                return Unit.INSTANCE;
            }

            /**
             * Casts the bound receiver back to the presenter so that the private showPaymentData
             * can run.
             */
            public final void invoke(WalletViewEvent p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((WalletContainerPresenterImpl) receiver).showPaymentData(p1);
            }

            @Override
            public final String getName() {
                return "showPaymentData";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(WalletContainerPresenterImpl.class);
            }

            @Override
            public final String getSignature() {
                return "showPaymentData(Lcom/norrarex/wallet/walletContainer/WalletViewEvent;)V";
            }
        }
        // Bound to this presenter; the consumer built below invokes it for each event.
        Function1 showPaymentData = new ShowPaymentDataReference(this);
        Consumer paymentDataConsumer = new FunctionConsumer(showPaymentData);

        // Kotlin-style function reference to onError
        final class OnErrorReference extends FunctionReference implements Function1 {
            OnErrorReference(WalletContainerPresenterImpl presenter) {
                super(1, presenter);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((WalletContainerPresenterImpl) receiver).onError(p1);
            }

            @Override
            public final String getName() {
                return "onError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(WalletContainerPresenterImpl.class);
            }

            @Override
            public final String getSignature() {
                return "onError(Ljava/lang/Throwable;)V";
            }
        }
        Function1 onError = new OnErrorReference(this);
        // Only next and error handlers are given; completion of the stream triggers nothing here.
        Disposable subscribe = safeAsyncIoLoading.subscribe(paymentDataConsumer, new FunctionConsumer(onError));
        List<Disposable> disposables = getDisposables();
        // Checks that the disposable is non-null before it is stored.
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "it");
        // Storing it in the base presenter's list keeps a handle for disposing the subscription
        // later.
        disposables.add(subscribe);
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Shows the throwable's localized message; if that message is null, the throwable's string
     * form is shown instead.
     */
    private final void onError(Throwable th) {
        WalletContainerView containerView = getView();
        String localizedMessage = th.getLocalizedMessage();
        // Example: new RuntimeException() has a null message, so "java.lang.RuntimeException" is
        // shown.
        if (localizedMessage == null) {
            localizedMessage = th.toString();
        }
        containerView.showMessage(localizedMessage);
    }

    private final void showPaymentData(WalletViewEvent walletViewEvent) {
        // CardNotLinked is matched by type and the other events by equality with their singletons;
        // an event of any other type is ignored, with no navigation.
        if (walletViewEvent instanceof CardNotLinked) {
            // The flag is passed through unchanged and may be null or false.
            this.walletContainerNavigator.showCardWallet(((CardNotLinked) walletViewEvent).getHasContentFlag());
        } else if (Intrinsics.areEqual(walletViewEvent, AddCardEvent.INSTANCE)) {
            this.walletContainerNavigator.showCardsList();
        } else if (Intrinsics.areEqual(walletViewEvent, NorraRexEvent.INSTANCE)) {
            this.walletContainerNavigator.showNorraRex();
        } else if (Intrinsics.areEqual(walletViewEvent, LoyaltyWalletEvent.INSTANCE)) {
            this.walletContainerNavigator.showLoyaltyWallet();
        }
    }

    /**
     * Built by Dagger; all four collaborators are required and are null-checked below.
     */
    @Inject
    public WalletContainerPresenterImpl(WalletContainerView view, Observable<Lifecycle.Event> lifecycle, WalletContainerNavigator walletContainerNavigator, WalletViewStrategy viewStrategy) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(walletContainerNavigator, "walletContainerNavigator");
        Intrinsics.checkParameterIsNotNull(viewStrategy, "viewStrategy");
        this.view = view;
        this.lifecycle = lifecycle;
        this.walletContainerNavigator = walletContainerNavigator;
        this.viewStrategy = viewStrategy;
    }
}
