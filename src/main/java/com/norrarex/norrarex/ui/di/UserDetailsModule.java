/*
 * Wires the change-password screen: the ChangePasswordFragment serves as both the
 * PasswordContract.View2 and the EventSource. providePresenter builds a new PasswordPresenterImpl
 * from the event stream, that view, a UserApi and a StringProvider.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.UserApi;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.password.PasswordContract;
import com.norrarex.norrarex.password.PasswordPresenterImpl;
import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserDetailsModule {

    @Provides
    public final PasswordContract.View2 provideView(ChangePasswordFragment activity) {
        return (PasswordContract.View2) activity;
    }

    @Provides
    public final EventSource provideLifecycleProvider(ChangePasswordFragment activity) {
        return activity;
    }

    @Provides
    public final PasswordContract.Presenter providePresenter(EventSource provider, PasswordContract.View2 view, UserApi userRequester, StringProvider messageBuilder) {
        // Only observeEvents() is passed on, so the presenter sees the stream and not the
        // EventSource.
        return new PasswordPresenterImpl(provider.observeEvents(), view, userRequester, messageBuilder);
    }
}
