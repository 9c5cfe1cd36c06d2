/*
 * Declares how the card-linked screen's dependencies are built from its CardLinkedActivity and
 * CardLinkedFragment. The fragment serves as both the GooglePayView and the source of lifecycle
 * events. The activity serves as the HomeView navigator and is also wrapped in a new
 * GooglePayClient for the gateway. The nested Bindings interface maps GooglePayPresenter to
 * GooglePayPresenterImpl.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayPresenter;
import com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayView;
import com.norrarex.norrarex.ui.cards.GooglePayPresenterImpl;
import com.norrarex.norrarex.services.GooglePayClient;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.HomeView;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = CardLinkedModule.Bindings.class)
public final class CardLinkedModule {

    @Provides
    public final GooglePayGateway provideService(CardLinkedActivity activity) {
        // Each call constructs a new client around the activity, and nothing here caches it.
        return (GooglePayGateway) new GooglePayClient(activity);
    }

    @Provides
    public final GooglePayView provideView(CardLinkedFragment fragment) {
        // If the fragment does not implement GooglePayView, this cast fails when the view is
        // requested.
        return (GooglePayView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideEvents(CardLinkedFragment fragment) {
        return fragment.observeEvents();
    }

    @Provides
    public final HomeView provideNavigator(CardLinkedActivity activity) {
        return (HomeView) activity;
    }


    @Module
    public interface Bindings {

        @Binds
        GooglePayPresenter bindPresenter(GooglePayPresenterImpl presenter);
    }
}
