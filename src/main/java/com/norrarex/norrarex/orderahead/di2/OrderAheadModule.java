/*
 * Dagger module that supplies the order-ahead presenter and wires it to the activity, a BasketApi
 * and a StringProvider.
 */
package com.norrarex.norrarex.orderahead.di2;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderahead.ui.OrderAheadContract;
import com.norrarex.norrarex.orderahead.ui.OrderAheadPresenter;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class OrderAheadModule {
    @Provides
    public final OrderAheadContract.Presenter providePresenter(OrderAheadActivity orderAheadActivity, BasketApi basketApi, StringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(orderAheadActivity, "activity");
        Intrinsics.checkParameterIsNotNull(basketApi, "orderingRequester");
        Intrinsics.checkParameterIsNotNull(stringProvider, "messageBuilder");
        // The one activity fills two roles: observeEvents() becomes the presenter's lifecycle
        // stream, and the activity cast to OrderAheadView becomes the view; the cast throws
        // ClassCastException if the activity does not implement that interface.
        return new OrderAheadPresenter(orderAheadActivity.observeEvents(), (OrderAheadContract.OrderAheadView) orderAheadActivity, basketApi, stringProvider);
    }
}
