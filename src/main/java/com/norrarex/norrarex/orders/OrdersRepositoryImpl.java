/*
 * Passes order fetches straight to BasketApi. It also turns status updates from the shared
 * LocalDataCache subject into change signals on its own PublishSubject. The status subscription is
 * made once, in the constructor, and kept in disposables until dispose is called. After that, no
 * new status reaches observeOrdersChanged subscribers.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.BasketApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public final class OrdersRepositoryImpl implements OrdersRepository {

    private final BasketApi requester;
    private final PublishSubject<Boolean> changesSubject;
    private final CompositeDisposable disposables;

    @Inject
    public OrdersRepositoryImpl(BasketApi orderingRequester) {
        this.requester = orderingRequester;

        // A PublishSubject replays nothing, so a subscriber only sees signals sent after it
        // subscribes.
        PublishSubject<Boolean> subject = PublishSubject.create();
        this.changesSubject = subject;

        this.disposables = new CompositeDisposable();

        this.disposables.add(LocalDataCache.INSTANCE.getOrdersStatusSubject().subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object obj) {
                onOrdersStatus((String) obj);
            }

            public final void onOrdersStatus(String status) {
                // Null statuses are dropped; any non-null status, whatever its value, sends true.
                if (status != null) {
                    changesSubject.onNext(true);
                }
            }
        }));
    }

    @Override
    public Observable<Boolean> observeOrdersChanged() {
        return changesSubject;
    }

    @Override
    public Observable<DataOrdersList> getOrders(boolean useCache) {
        return requester.getOrders(useCache);
    }

    @Override
    public void dispose() {
        // Ends the status subscription; a disposed CompositeDisposable cannot be reused, so after
        // this the instance never sends another change signal.
        disposables.dispose();
    }

    /**
     * Static accessor for the private subject.
     */
    public static final PublishSubject access$getChangesSubject$p(OrdersRepositoryImpl ordersRepositoryImpl) {
        return ordersRepositoryImpl.changesSubject;
    }
}
