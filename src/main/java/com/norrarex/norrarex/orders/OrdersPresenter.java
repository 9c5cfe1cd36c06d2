/*
 * Drives the live-orders banner. onStart subscribes to the repository's change signals, and each
 * signal calls loadOrders. loadOrders fetches orders through safeAsyncIo, tied to the lifecycle
 * stream. For a non-empty list it sets the banner text, shows the banner and installs a fresh tap
 * action. Every subscription goes into the base presenter's disposables, which onStop disposes,
 * and load errors are dropped silently.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.orders.OrdersContract.Presenter;
import com.norrarex.norrarex.orders.OrdersContract.View2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrdersPresenter extends BasePresenter implements Presenter {

    private final View2 view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final OrdersRepository repository;
    private final BannerTextSource textProvider;
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings2 analyticsString;

    @Inject
    public OrdersPresenter(View2 view, Observable<Lifecycle.Event> lifecycle, OrdersRepository repository, BannerTextSource textProvider, AnalyticsTracker analytics, AnalyticsStrings2 analyticsString) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.repository = repository;
        this.textProvider = textProvider;
        this.analytics = analytics;
        this.analyticsString = analyticsString;
    }

    @Override
    public void onStart() {
        // The Boolean carried by each signal is ignored, and every signal starts a new load.
        // Several signals in a row therefore start several loads, and each one adds its own
        // disposable.
        Disposable disposable = this.repository.observeOrdersChanged().subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object obj) {
                onOrdersChanged((Boolean) obj);
            }

            public final void onOrdersChanged(Boolean b) {
                loadOrders();
            }
        });
        getDisposables().add(disposable);
    }

    @Override
    public void loadOrders() {
        // Mask 1 sets bit 0, so DefaultImpls turns the false argument into useCache = true: (1 &
        // 1) != 0.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(OrdersRepository.DefaultImpls.getOrders(repository, false, 1, null), getLifecycle())
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        onOrdersLoaded((DataOrdersList) obj);
                    }

                    public final void onOrdersLoaded(DataOrdersList data) {
                        updateOrders(OrdersPresenter.this, data.getOrders());
                    }
                }, (Consumer) IgnoreErrorConsumer.instance);
        getDisposables().add(disposable);
    }

    @Override
    public void onStop() {
        // Only the presenter's own subscriptions end here: onStart and loadOrders make them again.
        // The repository's status subscription is made once, in its constructor, and a disposed
        // repository would send no more change events after the next start.
        dispose();
    }

    private final void showOrders(List<OrderListOrder> orders) {
        // An empty list changes nothing on the view, so a banner shown earlier stays as it was.
        if (!((Collection) orders).isEmpty()) {
            getView().showBannerText(textProvider.buildBannerText(orders));
            getView().showBanner();
            presentBanner(orders);
        }
    }

    private final void presentBanner(List<OrderListOrder> orders) {
        // The action keeps the list from this load; the next non-empty load replaces it with a new
        // action and list.
        class BannerAction extends Lambda<Unit> implements Function0<Unit> {

            BannerAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                openBannerTarget();
                return Unit.INSTANCE;
            }

            public final void openBannerTarget() {
                analytics.trackMessage(analyticsString.getSourceValBanner());

                // Exactly one order opens that order directly, with the ORDER_BANNER entry point;
                // any other count shows the whole list. showOrders never passes an empty list
                // here.
                if (orders.size() != 1) {
                    getView().showOrderList();
                } else {
                    getView().openOrder(kotlin.collections.CollectionsKt.first(orders).getId(), OrderEntryPoint.ORDER_BANNER);
                }
            }
        }

        getView().setBannerDismissAction(new BannerAction());
    }

    public static final AnalyticsTracker getAnalytics(OrdersPresenter presenter) {
        return presenter.analytics;
    }

    /**
     * Static bridge that lets the anonymous load consumer reach the private showOrders.
     */
    public static final void updateOrders(OrdersPresenter presenter, List<OrderListOrder> list) {
        presenter.showOrders(list);
    }

    public View2 getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public static final AnalyticsStrings2 getAnalyticsString(OrdersPresenter presenter) {
        return presenter.analyticsString;
    }
}
