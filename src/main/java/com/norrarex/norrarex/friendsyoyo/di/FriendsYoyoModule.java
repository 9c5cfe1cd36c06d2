/*
 * Lets the graph reuse an already available FriendsYoyoSettingsFragment, both as the presenter's
 * View2 and as the source of its lifecycle events, so the presenter talks to the same fragment
 * instance that was injected. The nested interface maps Presenter requests to
 * FriendsYoyoPresenter.
 */
package com.norrarex.norrarex.friendsyoyo.di;

import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoPresenter;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

/**
 * Provides the friends settings view and its lifecycle events from the fragment,
 * and binds the presenter implementation.
 */
@Module(includes = FriendsYoyoModule.FriendsYoyoBindsModule.class)
public final class FriendsYoyoModule {

    @Provides
    public final FriendsYoyoContract.View2 provideView(FriendsYoyoSettingsFragment fragment) {
        return fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(FriendsYoyoSettingsFragment fragment) {
        // This stream is passed by the presenter to the safeAsyncIo helpers along with each
        // request.
        return fragment.observeEvents();
    }

    @Module
    public interface FriendsYoyoBindsModule {
        @Binds
        FriendsYoyoContract.Presenter bindPresenter(FriendsYoyoPresenter presenter);
    }
}
