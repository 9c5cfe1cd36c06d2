/*
 * Supplies the passcode-setup presenter by resolving the EventSource, view and PasscodeStore
 * providers and passing them to PassCodeModule.providePassCodePresenter. The instance method
 * forwards its fields to the static Provider overload, which calls the static value overload; only
 * that last step checks the result for null.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView;
import com.norrarex.norrarex.ui.fragments.EventSource;

import javax.inject.Provider;

public final class PassCodePresenterFactory implements dagger.internal.Factory {
    private PassCodeModule module;

    /**
     * Resolves to the activity through PassCodeModule.provideLifecycleProvider; the module calls
     * observeEvents() on it.
     */
    private Provider<EventSource> lifecycleProvider;

    private Provider<PasscodeSetupView> viewProvider;

    private Provider<PasscodeStore> interactorProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    /**
     * Each call builds a new presenter, because the module uses new every time.
     */
    public PasscodeSetupPresenter providePresenter() {
        return providePresenter(module, lifecycleProvider, viewProvider,
                interactorProvider);
    }

    public static PasscodeSetupPresenter
    providePresenter(PassCodeModule module, Provider<EventSource> lifecycleProvider,
                     Provider<PasscodeSetupView> viewProvider, Provider<PasscodeStore> interactorProvider) {
        // The providers are resolved in the module's parameter order: events source, view, store.
        return providePresenter(module, lifecycleProvider.get(), viewProvider.get(), interactorProvider.get());
    }

    public static PasscodeSetupPresenter providePresenter(PassCodeModule paymentOptionsModule,
                                                               EventSource lifecycleProvider, PasscodeSetupView view,
                                                               PasscodeStore interactorProvider) {
        // paymentOptionsModule is the PassCodeModule passed in; a null presenter from it becomes a
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                paymentOptionsModule.providePassCodePresenter(lifecycleProvider, view, interactorProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
