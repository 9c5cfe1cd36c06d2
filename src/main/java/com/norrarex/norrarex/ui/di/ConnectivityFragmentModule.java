/*
 * Builds the enter-code presenter for the promo code fragment from the fragment as the view, its
 * lifecycle event stream, a LocationStatus service and an AppDataSource.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.entercode.EnterCodeContract;
import com.norrarex.norrarex.entercode.EnterCodePresenterImpl;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.fragments.PromoCodeFragment;

import dagger.Provides;

@dagger.Module
public final class ConnectivityFragmentModule {

    @Provides
    public final EnterCodeContract.EnterCodePresenter provideEnterCodePresenter(PromoCodeFragment fragment, LocationStatus connectivityService, AppDataSource interactor) {
        // Here the view comes before the event stream, unlike the card presenters, which take
        // events first; each provision builds a new presenter.
        return new EnterCodePresenterImpl(fragment, fragment.observeEvents(), connectivityService, interactor);
    }
}
