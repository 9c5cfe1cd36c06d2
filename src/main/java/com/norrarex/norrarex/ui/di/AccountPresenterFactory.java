/*
 * Supplies a PersonalDetailsPresenter by drawing one instance from each of six providers and
 * passing them to AccountModule.provideAccountPresenter. The instance method forwards its fields
 * to the static Provider overload. That overload resolves every provider and hands the values to
 * the static value overload, which rejects a null result. Callers that already hold the objects
 * can call the value overload directly and bypass the providers.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsPresenter;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsView;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.fragments.EventSource;

import javax.inject.Provider;

public final class AccountPresenterFactory implements dagger.internal.Factory {
    /**
     * Module whose provideAccountPresenter does the actual construction; this factory only gathers
     * its arguments.
     */
    private AccountModule module;

    /**
     * Named "ManageAccountPaymentLifecycle" source, shared with the card-selection presenter; the
     * module calls observeEvents() on it once per presenter built.
     */
    private Provider<EventSource> lifecycleProvider;

    private Provider<PersonalDetailsView> viewProvider;

    private Provider<UserProfileRepository> userInteractorProvider;

    private Provider<PhoneAuthApi> verificationRequesterProvider;

    private Provider<StringProvider> messageBuilderProvider;

    private Provider<ExperimentService> experimentServiceProvider;

    /**
     * Untyped Factory entry point that returns Object; code needing the typed presenter calls
     * provideAccountPresenter instead.
     */
    @Override
    public Object get() {
        return provideAccountPresenter();
    }

    /**
     * Each call yields a new presenter, because the module creates one with new every time.
     */
    public PersonalDetailsPresenter provideAccountPresenter() {
        return provideAccountPresenter(module, lifecycleProvider, viewProvider,
                userInteractorProvider, verificationRequesterProvider, messageBuilderProvider,
                experimentServiceProvider);
    }

    public static PersonalDetailsPresenter provideAccountPresenter(AccountModule module,
                                                                   Provider<EventSource> lifecycleProvider,
                                                                   Provider<PersonalDetailsView> viewProvider,
                                                                   Provider<UserProfileRepository> interactorProvider,
                                                                   Provider<PhoneAuthApi> verificationRequesterProvider,
                                                                   Provider<StringProvider> messageBuilderProvider,
                                                                   Provider<ExperimentService> experimentServiceProvider) {
        // Providers are resolved in parameter order (lifecycle, view, repository, phone auth,
        // strings, experiments), so any costly construction they do runs here before the module is
        // called.
        return provideAccountPresenter(module, lifecycleProvider.get(), viewProvider.get(),
                interactorProvider.get(), verificationRequesterProvider.get(),
                messageBuilderProvider.get(), experimentServiceProvider.get());
    }

    public static PersonalDetailsPresenter provideAccountPresenter(AccountModule module,
                                                                   EventSource lifecycleProvider,
                                                                   PersonalDetailsView view,
                                                                   UserProfileRepository interactor,
                                                                   PhoneAuthApi verificationRequester,
                                                                   StringProvider messageBuilder,
                                                                   ExperimentService experimentService) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null presenter never reaches the caller.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideAccountPresenter(lifecycleProvider, view, interactor, verificationRequester, messageBuilder, experimentService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
