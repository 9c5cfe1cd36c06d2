/*
 * Wires the change-email screen: the ChangeEmailFragment is exposed both as the EmailView and as
 * the EventSource. providePresenter combines those with a UserProfileRepository and a
 * StringProvider into a new EmailUpdatePresenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.email.EmailContract;
import com.norrarex.norrarex.email.EmailUpdatePresenter;
import com.norrarex.norrarex.ui.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class ChangeEmailModule {

    @Provides
    public final EmailContract.EmailView provideView(ChangeEmailFragment changeEmailFragment) {
        return (EmailContract.EmailView) changeEmailFragment;
    }

    @Provides
    public final EventSource provideLifecycleProvider(ChangeEmailFragment changeEmailFragment) {
        return changeEmailFragment;
    }

    @Provides
    public final EmailContract.EmailPresenter providePresenter(EventSource lifecycleProvider, EmailContract.EmailView view, UserProfileRepository interactor, StringProvider messageBuilder) {
        // Only the event stream from observeEvents() reaches the presenter, not the EventSource
        // itself, and each call builds a new presenter.
        return new EmailUpdatePresenter(lifecycleProvider.observeEvents(), view, interactor, messageBuilder);
    }
}
