package com.norrarex.ordering.di;

import com.norrarex.ordering.basketerror.BasketErrorContract.Presenter;
import com.norrarex.ordering.basketerror.BasketErrorContract.View;
import com.norrarex.ordering.basketerror.BasketErrorPresenter;
import com.norrarex.ordering.ui.BasketErrorDialogFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Provides;

@dagger.Module
public final class BasketErrorModule {

    @Provides
    public final Presenter providePresenter(BasketErrorDialogFragment fragment) {
        // Creates a new BasketErrorPresenter on every call, with the dialog fragment as both view
        // and event source. The cast throws ClassCastException if the fragment does not implement
        // View.
        return (Presenter) new BasketErrorPresenter(fragment, fragment.observeEvents());
    }

    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }
}
