/*
 * Dagger module for the order status screen: it hands out the ordering activity as navigator, the
 * order status fragment as LocationView and lifecycle source, and new string and review helpers,
 * and through Bindings maps LocationPresenter to OrderStatusPresenter.
 */
package com.norrarex.ordering.di;

import android.app.Activity;
import android.content.Context;

import com.norrarex.ordering.OrderStatusLabelProvider;
import com.norrarex.ordering.OrderStatusStrings;
import com.norrarex.ordering.mapping.LocationContract.LocationPresenter;
import com.norrarex.ordering.mapping.LocationContract.LocationView;
import com.norrarex.ordering.mapping.OrderStatusPresenter;
import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.services.ReviewRequester;
import com.norrarex.norrarex.services.ReviewRequesterImpl;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(includes = {OrderStatusModule.Bindings.class})
public final class OrderStatusModule {

    @dagger.Module
    public interface Bindings {

        @Binds
        LocationPresenter bindPresenter(OrderStatusPresenter presenter);
    }

    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }

    @Provides
    public final LocationView provideView(OrderStatusFragment fragment) {
        // Throws ClassCastException at provision time if the fragment does not implement
        // LocationView.
        return (LocationView) fragment;
    }

    @Provides
    public final io.reactivex.Observable<Event> provideLifecycle(OrderStatusFragment fragment) {
        return fragment.observeEvents();
    }

    @Provides
    public final OrderStatusStrings provideStrings(Context context) {
        return (OrderStatusStrings) new OrderStatusLabelProvider(context);
    }

    @Provides
    public final ReviewRequester provideReviewRequester(OrderStatusFragment fragment) {
        // The requester wraps the fragment's getActivity() result as it stands at provision time,
        // not the fragment.
        return (ReviewRequester) new ReviewRequesterImpl(fragment.getActivity());
    }
}
