/*
 * Declares how the stamp card presenter is built: the fragment serves both as the view and as the
 * source of its lifecycle event stream, alongside the repository, tracker, preference, key-value
 * store, location status and terms dependencies.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.stampcards.StampCardContract;
import com.norrarex.norrarex.stampcards.StampCardPresenter;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class InteractorPresenterModule {

    /**
     * Has no scope annotation, so Dagger calls it on every request and each request gets a new
     * presenter.
     */
    @Provides
    public final StampCardContract.StampCardPresenterContract providePresenter(
            ViewAllStampCardsFragment fragment,
            StampCardRepository interactor,
            ScreenAwareTracker mixPanelServiceInterface,
            PreferenceGateway userPreferenceInteractor,
            KeyValueStore preferenceService,
            LocationStatus connectivityServiceInterface,
            TermsApi termsRequester
    ) {
        // Arguments keep this method's parameter order, with the fragment's event stream, read
        // from observeEvents at construction time, inserted second.
        return new StampCardPresenter(
                fragment,
                fragment.observeEvents(),
                interactor,
                mixPanelServiceInterface,
                userPreferenceInteractor,
                preferenceService,
                connectivityServiceInterface,
                termsRequester
        );
    }
}
