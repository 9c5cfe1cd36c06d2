/*
 * Wires the notifications prompt fragment and the card-linked activity into the card action graph.
 * The fragment serves as the CardActionView and as the source of lifecycle events, and the
 * activity serves as the HomeView. The nested interface maps CardActionPresenter to
 * CardActionPresenterImpl, and the includes attribute installs it together with this module.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.cards.CardActionContract.CardActionPresenter;
import com.norrarex.norrarex.ui.cards.CardActionContract.CardActionView;
import com.norrarex.norrarex.ui.cards.CardActionPresenterImpl;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.HomeView;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;

import dagger.Binds;
import dagger.Provides;
import io.reactivex.Observable;

@dagger.Module(includes = CardLinkedFragmentModule.CardLinkedBindingModule.class)
public final class CardLinkedFragmentModule {
    @Provides
    public final CardActionView provideCardActionView(NotificationsPromptFragment fragment) {
        // The same fragment instance is returned, typed as its view contract, with no wrapper.
        return fragment;
    }

    @Provides
    public final Observable<Event> provideLifecycleObservable(NotificationsPromptFragment fragment) {
        // The stream comes straight from the fragment, so the presenter and the view share one
        // event source.
        return fragment.observeEvents();
    }

    @Provides
    public final HomeView provideActivityView(CardLinkedActivity activity) {
        return activity;
    }

    @dagger.Module
    public interface CardLinkedBindingModule {
        @Binds
        CardActionPresenter bindCardActionPresenter(CardActionPresenterImpl cardActionPresenter);
    }
}
