/*
 * Dagger factory for ReviewRequester: each get() fetches the order status fragment and has
 * OrderStatusModule.provideReviewRequester build a new ReviewRequesterImpl around the fragment's
 * activity.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderStatusFragment;
import com.norrarex.norrarex.services.ReviewRequester;

public final class ReviewRequesterFactory implements dagger.internal.Factory<ReviewRequester> {
    private OrderStatusModule module;
    private javax.inject.Provider<OrderStatusFragment> fragment;

    @Override
    public ReviewRequester get() {
        return provideReviewRequester();
    }

    public ReviewRequester provideReviewRequester() {
        return provideReviewRequesterFromProvider(module, fragment);
    }

    public static ReviewRequester provideReviewRequesterFromProvider(OrderStatusModule module, javax.inject.Provider<OrderStatusFragment> fragment) {
        // Since the module reads getActivity() at this moment, the requester reflects the
        // fragment's activity as of this get() call.
        return provideReviewRequesterFromFragment(module, fragment.get());
    }

    public static ReviewRequester provideReviewRequesterFromFragment(OrderStatusModule module, OrderStatusFragment fragment) {
        // NullPointerException with this message if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.provideReviewRequester(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
