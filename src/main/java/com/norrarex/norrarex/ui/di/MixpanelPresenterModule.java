/*
 * Builds the offers presenter from the offers fragment, which serves as its view and its lifecycle
 * event source, and the screen tracker.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presenter.offers.OffersContracts;
import com.norrarex.norrarex.presenter.offers.OffersPresenterImpl;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.OffersFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class MixpanelPresenterModule {

    @Provides
    public final OffersContracts.OffersPresenter providePresenter(
            OffersFragment fragment,
            ScreenAwareTracker mixPanelService
    ) {
        // A new OffersPresenterImpl is created per request, given the event stream read from the
        // fragment at that moment.
        return new OffersPresenterImpl(
                fragment,
                fragment.observeEvents(),
                mixPanelService
        );
    }

}
