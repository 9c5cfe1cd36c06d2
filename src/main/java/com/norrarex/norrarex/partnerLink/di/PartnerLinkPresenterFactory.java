/*
 * Dagger factory that resolves an activity and a repository from its providers and hands them to
 * PartnerLinkModule.providePresenter. get delegates to the instance method, which delegates to the
 * static one, which reads both providers and passes the results through a null check.
 */
package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnerLinkPresenterFactory implements dagger.internal.Factory {
    private PartnerLinkModule module;
    private Provider<PartnerLinkActivity> activityProvider;
    private Provider<PartnerLinkRepository> repositoryProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public PartnerLinkContract.Presenter providePresenter() {
        return providePresenter(module, activityProvider, repositoryProvider);
    }

    public static PartnerLinkContract.Presenter providePresenter(PartnerLinkModule module, Provider<PartnerLinkActivity> partnerLinkActivityProvider, Provider<PartnerLinkRepository> partnerLinkRepositoryProvider) {
        // Both providers are asked again on every call, so each get builds a new presenter.
        return providePresenterChecked(module, partnerLinkActivityProvider.get(), partnerLinkRepositoryProvider.get());
    }

    public static PartnerLinkContract.Presenter providePresenterChecked(PartnerLinkModule module,
                                                                        PartnerLinkActivity activity,
                                                                        PartnerLinkRepository repository) {
        // A null from the module becomes an exception with this message instead of reaching the
        // injected field.
        return Preconditions.checkNotNull(module.providePresenter(activity, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
