/*
 * Supplies the passcode registration presenter. get forwards the module and five providers to
 * createPresenter, which resolves each one and passes the values to proxyProvidePresenter, where
 * SetPassCodeModule builds the presenter. A null result is rejected with a NullPointerException.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPassCodePresenterFactory implements Factory<PasscodeRegistrationContracts.PasscodeRegistrationPresenter> {
  private SetPassCodeModule module;

  /**
   * Yields the EventSource whose event stream the module hands to the presenter.
   */
  private javax.inject.Provider<EventSource> lifecycleProvider;

  /**
   * Yields the registration view passed straight through to the presenter.
   */
  private javax.inject.Provider<PasscodeRegistrationContracts.PasscodeRegistrationView> viewProvider;

  private javax.inject.Provider<PasscodeStore> passcodeInteractorProvider;

  private javax.inject.Provider<UserProfileRepository> userInteractorProvider;

  private javax.inject.Provider<StringProvider> messageBuilderProvider;

  @Override
  public PasscodeRegistrationContracts.PasscodeRegistrationPresenter get() {
    // Arguments follow the createPresenter parameter order, which matches the module's
    // providePresenter order.
    return createPresenter(this.module, this.lifecycleProvider, this.viewProvider, this.passcodeInteractorProvider,
        this.userInteractorProvider, this.messageBuilderProvider);
  }

  public static PasscodeRegistrationContracts.PasscodeRegistrationPresenter createPresenter(SetPassCodeModule module,
      javax.inject.Provider<EventSource> lifecycleProvider,
      javax.inject.Provider<PasscodeRegistrationContracts.PasscodeRegistrationView> viewProvider,
      javax.inject.Provider<PasscodeStore> passcodeInteractorProvider,
      javax.inject.Provider<UserProfileRepository> userInteractorProvider,
      javax.inject.Provider<StringProvider> messageBuilderProvider) {
    // Providers are resolved left to right; if one throws, the later ones are never asked.
    return proxyProvidePresenter(module, lifecycleProvider.get(), viewProvider.get(), passcodeInteractorProvider.get(), userInteractorProvider.get(), messageBuilderProvider.get());
  }

  public static PasscodeRegistrationContracts.PasscodeRegistrationPresenter proxyProvidePresenter(SetPassCodeModule instance,
      EventSource lifecycleProvider, PasscodeRegistrationContracts.PasscodeRegistrationView view, PasscodeStore passcodeInteractor,
      UserProfileRepository userInteractor, StringProvider messageBuilder) {
    // A null from providePresenter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePresenter(lifecycleProvider, view, passcodeInteractor, userInteractor, messageBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
