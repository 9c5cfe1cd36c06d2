/*
 * Dagger module for the table number confirm screen: the ordering activity serves as navigator,
 * the TableNumberFragment as ConfirmContract.View and lifecycle source, and Bindings maps
 * ConfirmContract.Presenter to ConfirmPresenter.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.confirm.ConfirmContract;
import com.norrarex.ordering.confirm.ConfirmPresenter;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.norrarex.mvp.Lifecycle.Event;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(includes = {TableNumberModule.Bindings.class})
public final class TableNumberModule {

    @dagger.Module
    public interface Bindings {

        /**
         * Dagger must build ConfirmPresenter from elsewhere in the graph; this binding only
         * redirects the interface type to it.
         */
        @Binds
        ConfirmContract.Presenter bindPresenter(ConfirmPresenter presenter);
    }

    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }

    @Provides
    public final ConfirmContract.View provideView(TableNumberFragment fragment) {
        // The cast throws ClassCastException if TableNumberFragment does not implement
        // ConfirmContract.View.
        return fragment;
    }

    @Provides
    public final io.reactivex.Observable<Event> provideLifecycle(TableNumberFragment fragment) {
        // Like OrderStatusModule, this binds an unqualified Observable<Event>, so the two modules
        // cannot share one component without a duplicate binding error.
        return fragment.observeEvents();
    }
}
