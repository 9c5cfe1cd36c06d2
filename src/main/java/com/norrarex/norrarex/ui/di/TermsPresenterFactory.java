/*
 * Builds the terms-screen presenter: get() calls providePresenter(), whose provider overload
 * resolves the TermsActivity and then the TermsApi and passes both to
 * TermsModule.providePresenter. That module method creates a new TermsPresenter from the
 * activity's event stream, the activity itself, a new ConnectivityMonitor around it and the API,
 * so each get() yields a fresh presenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.terms.TermsContract;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  TermsPresenterFactory implements Factory<TermsContract.Presenter> {
    private TermsModule module;

    private Provider<TermsActivity> activityProvider;

    private Provider<TermsApi> requesterProvider;

    @Override
    public TermsContract.Presenter get() {
        return providePresenter();
    }

    public TermsContract.Presenter providePresenter() {
        return providePresenter(module, activityProvider, requesterProvider);
    }

    public static TermsContract.Presenter providePresenter(TermsModule module, Provider<TermsActivity> activityProvider, Provider<TermsApi> requesterProvider) {
        return providePresenter(module, activityProvider.get(), requesterProvider.get());
    }


    public static TermsContract.Presenter providePresenter(TermsModule module, TermsActivity activity, TermsApi termsRequester) {
        // Throws on a null presenter.
        return Preconditions.checkNotNull(module.providePresenter(activity, termsRequester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
