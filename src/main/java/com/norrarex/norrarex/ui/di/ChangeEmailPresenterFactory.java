/*
 * Builds the change-email presenter from four providers: get() calls providePresenter(), which
 * hands the module and the stored providers to the provider overload. That overload resolves the
 * event source, view, repository and string provider in that order. It then passes the instances
 * to ChangeEmailModule.providePresenter, which creates a new EmailUpdatePresenter from the event
 * source's observeEvents() stream.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.email.EmailContract;
import com.norrarex.norrarex.email.EmailContract.EmailPresenter;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  ChangeEmailPresenterFactory implements Factory<EmailPresenter> {
    private ChangeEmailModule module;

    private Provider<EventSource> lifecycleProvider;

    private Provider<EmailContract.EmailView> viewProvider;

    private Provider<UserProfileRepository> interactorProvider;

    private Provider<StringProvider> messageBuilderProvider;

    @Override
    public EmailPresenter get() {
        return providePresenter();
    }

    public EmailContract.EmailPresenter providePresenter() {
        return providePresenter(module, lifecycleProvider, viewProvider, interactorProvider, messageBuilderProvider);
    }

    public static EmailPresenter providePresenter(ChangeEmailModule module, Provider<EventSource> lifecycleProvider, Provider<EmailContract.EmailView> viewProvider, Provider<UserProfileRepository> interactorProvider, Provider<StringProvider> messageBuilderProvider) {
        // All four get() calls run before the module method, so an exception from any provider
        // stops construction before a presenter exists.
        return providePresenter(module, lifecycleProvider.get(), viewProvider.get(), interactorProvider.get(), messageBuilderProvider.get());
    }


    public static EmailPresenter providePresenter(ChangeEmailModule module, EventSource lifecycleProvider, EmailContract.EmailView view, UserProfileRepository interactor, StringProvider messageBuilder) {
        // A null presenter from the module is turned into an exception here.
        return Preconditions.checkNotNull(module.providePresenter(lifecycleProvider, view, interactor, messageBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
