/*
 * Builds the change-password presenter: get() calls providePresenter(), which passes the module
 * and four stored providers to the provider overload. That overload resolves the event source,
 * view, UserApi and StringProvider in argument order. UserDetailsModule.providePresenter then
 * creates a new PasswordPresenterImpl from the event source's observeEvents() stream and the other
 * three values.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.UserApi;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.password.PasswordContract;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  UserPresenterFactory implements Factory<PasswordContract.Presenter> {
    private UserDetailsModule module;

    private Provider<EventSource> lifecycleProvider;

    private Provider<PasswordContract.View2> viewProvider;

    private Provider<UserApi> userRequesterProvider;

    private Provider<StringProvider> messageBuilderProvider;

    @Override
    public PasswordContract.Presenter get() {
        return providePresenter();
    }

    public PasswordContract.Presenter providePresenter() {
        return providePresenter(module, lifecycleProvider, viewProvider, userRequesterProvider, messageBuilderProvider);
    }

    public static PasswordContract.Presenter providePresenter(UserDetailsModule module, Provider<EventSource> lifecycleProvider, Provider<PasswordContract.View2> viewProvider, Provider<UserApi> userRequesterProvider, Provider<StringProvider> messageBuilderProvider) {
        // Every dependency is resolved before the module runs, so an exception from any provider
        // leaves no presenter built.
        return providePresenter(module, lifecycleProvider.get(), viewProvider.get(), userRequesterProvider.get(), messageBuilderProvider.get());
    }


    public static PasswordContract.Presenter providePresenter(UserDetailsModule module, EventSource provider, PasswordContract.View2 view, UserApi userRequester, StringProvider messageBuilder) {
        // A null result from the module becomes an exception here, so callers never get a null
        // presenter.
        return Preconditions.checkNotNull(module.providePresenter(provider, view, userRequester, messageBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
