/*
 * Dagger module for the edit-quantity screen: it exposes the fragment itself as the view and as
 * the source of lifecycle events, exposes the ordering activity as the navigation interface, and,
 * through the included bindings module, supplies the presenter interface with the presenter
 * implementation.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = {EditQuantityModule.BindingsModule.class})
public final class EditQuantityModule {
    @Module
    public interface BindingsModule {
        @Binds
        EditQuantityContract.EditQuantityPresenter bindPresenter(EditQuantityPresenterImpl editQuantityPresenterImpl);
    }

    @Provides
    public final OrderingActivityInterface provideOrderingActivityInterface(OrderingActivity orderingActivity) {
        Intrinsics.checkParameterIsNotNull(orderingActivity, "activity");
        return orderingActivity;
    }

    @Provides
    public final EditQuantityContract.EditQuantityView provideView(EditQuantityFragment editQuantityFragment) {
        Intrinsics.checkParameterIsNotNull(editQuantityFragment, "fragment");
        return editQuantityFragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(EditQuantityFragment editQuantityFragment) {
        Intrinsics.checkParameterIsNotNull(editQuantityFragment, "fragment");
        return editQuantityFragment.observeEvents();
    }
}
