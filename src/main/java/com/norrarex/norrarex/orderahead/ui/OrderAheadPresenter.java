/*
 * Fetches a URL for an order-ahead flow from BasketApi and passes it to the view's showUrl, or
 * shows a text message when the request fails. getUrl chooses the route from the OrderAheadType:
 * PRE_O_DAY sends the int and the optional string to getBasketMessage, while the other type asks
 * getBasketStatus and feeds its result to getOrderStatus. safeAsyncIoLoading wraps each request
 * with the lifecycle stream and the view, and each subscription is stored in the BasePresenter
 * disposables list. The view, the BasketApi and the StringProvider are fixed at construction, and
 * both routes share them.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.orderahead.OrderAheadType;
import com.norrarex.norrarex.orderahead.OrderAheadTypeKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAheadPresenter extends BasePresenter implements OrderAheadContract.Presenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final StringProvider messageBuilder;
    private final BasketApi orderingRequester;
    private final OrderAheadContract.OrderAheadView view;

    /**
     * Static accessor that the error callbacks use to reach messageBuilder.
     */
    public static final /* synthetic */ StringProvider access$getMessageBuilder$p(OrderAheadPresenter orderAheadPresenter) {
        return orderAheadPresenter.messageBuilder;
    }

    /**
     * Static accessor that the flatMap step uses to reach orderingRequester.
     */
    public static final /* synthetic */ BasketApi access$getOrderingRequester$p(OrderAheadPresenter orderAheadPresenter) {
        return orderAheadPresenter.orderingRequester;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * The callbacks call getView when they fire, so they always act on the view given at
     * construction.
     */
    public OrderAheadContract.OrderAheadView getView() {
        return this.view;
    }

    @Inject
    public OrderAheadPresenter(Observable<Lifecycle.Event> observable, OrderAheadContract.OrderAheadView orderAheadView, BasketApi basketApi, StringProvider stringProvider) {
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkParameterIsNotNull(observable, "lifecycle");
        Intrinsics.checkParameterIsNotNull(orderAheadView, "view");
        Intrinsics.checkParameterIsNotNull(basketApi, "orderingRequester");
        Intrinsics.checkParameterIsNotNull(stringProvider, "messageBuilder");
        this.lifecycle = observable;
        this.view = orderAheadView;
        this.orderingRequester = basketApi;
        this.messageBuilder = stringProvider;
    }

    /**
     * str matters only on the PRE_O_DAY route; for example, getUrl(QIK_SERVE, 5, "x") calls
     * getBasketStatus(5) and drops "x".
     */
    public void getUrl(OrderAheadType orderAheadType, int i, String str) {
        Intrinsics.checkParameterIsNotNull(orderAheadType, "orderAheadType");
        if (OrderAheadTypeKt.isPreODay(orderAheadType)) {
            submitCodedOrder(i, str);
        } else {
            submitOrderAndShowUrl(i);
        }
    }

    private final void submitCodedOrder(int i, String str) {
        // getBasketMessage gets i and str as passed, so str may be null; every string it emits
        // goes to showUrl.
        Disposable subscribe = ObservableExtensionsKt.safeAsyncIoLoading(this.orderingRequester.getBasketMessage(i, str), getLifecycle(), getView()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String it) {
                OrderAheadContract.OrderAheadView view = getView();
                // Throws if the emitted string is null, so on this path showUrl is never called
                // with null.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                view.showUrl(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                OrderAheadContract.OrderAheadView view = getView();
                // Only a YoyoException's own message is shown; anything else gets the default text
                if (!(error instanceof YoyoException && error.getMessage() != null)) {
                    error = null;
                }
                String message;
                // Reached when error was cleared or has no message; for example, an IOException
                // shows getSomethingWentWrongMessage(), while a YoyoException with message m shows
                // m.
                if (error == null || (message = error.getMessage()) == null) {
                    message = access$getMessageBuilder$p(OrderAheadPresenter.this).getSomethingWentWrongMessage();
                }
                view.showMessage(message);
            }
        });
        // Keeps the subscription in getDisposables(); the check throws only if subscribe returned
        // null.
        List disposables = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "it");
        disposables.add(subscribe);
    }

    private final void submitOrderAndShowUrl(int i) {
        // safeAsyncIoLoading wraps only the getBasketStatus request. The getOrderStatus observable
        // inside flatMap runs without it. The status string is passed to getOrderStatus unchanged,
        // and a failure in either call reaches the same error consumer.
        Disposable subscribe = ObservableExtensionsKt.safeAsyncIoLoading(this.orderingRequester.getBasketStatus(i), getLifecycle(), getView()).flatMap(new Function<String, Observable<String>>() {
            @Override
            public Observable<String> apply(String it) {
                // A null status string throws here, and the exception goes to the error consumer.
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Each status string emitted by getBasketStatus starts its own getOrderStatus
                // request, and every string those requests emit reaches showUrl.
                return access$getOrderingRequester$p(OrderAheadPresenter.this).getOrderStatus(it);
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String it) {
                OrderAheadContract.OrderAheadView view = getView();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The same null check as on the coded route runs before showUrl is called.
                view.showUrl(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                OrderAheadContract.OrderAheadView view = getView();
                // Only a YoyoException's own message is shown; anything else gets the default text
                if (!(error instanceof YoyoException && error.getMessage() != null)) {
                    error = null;
                }
                String message;
                // Covers failures from either request; for example, a YoyoException from
                // getOrderStatus with message m shows m.
                if (error == null || (message = error.getMessage()) == null) {
                    message = access$getMessageBuilder$p(OrderAheadPresenter.this).getSomethingWentWrongMessage();
                }
                view.showMessage(message);
            }
        });
        // Stored like the coded-route subscription, next to any earlier ones.
        List disposables = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "it");
        disposables.add(subscribe);
    }
}
