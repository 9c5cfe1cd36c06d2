/*
 * Turns the activity into its OfferContract.View2 role for the offer graph. It uses the same chain
 * as the lifecycle factory: get(), then the instance createView(), then the two static overloads.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.offer.OfferContract;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the OfferContract.View2 binding from provideView. Each get() resolves the activity again
 * through its provider.
 */
public final class DetailedOfferPresenterFactory implements Factory {
    private DetailedOfferActivityModule module;
    private Provider<DetailedOfferAlligatorActivity> activityProvider;

    @Override
    public Object get() {
        return createView();
    }

    public OfferContract.View2 createView() {
        return createView(this.module, this.activityProvider);
    }

    public static OfferContract.View2 createView(DetailedOfferActivityModule module,
                                                Provider<DetailedOfferAlligatorActivity> activityProvider) {
        return createView(module, activityProvider.get());
    }

    public static OfferContract.View2 createView(DetailedOfferActivityModule module,
                                                DetailedOfferAlligatorActivity activity) {
        // An activity that does not implement View2 fails with ClassCastException inside
        // provideView. A null activity passes the cast and is then rejected here with
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
