/*
 * Uses EnterPassCodeActivity as both the passcode-setup view and the event source, then builds the
 * setup presenter from those two roles and a PasscodeStore. The presenter receives the activity's
 * observeEvents() stream at construction, so the activity must be bound before a presenter is
 * requested.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupPresenterImpl;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class PassCodeModule {

    @Provides
    public final PasscodeSetupView providePassCodeView(
            EnterPassCodeActivity activity) {
        return (PasscodeSetupView) activity;
    }

    /**
     * Returns the activity with no cast, so EnterPassCodeActivity must be an EventSource at
     * compile time.
     */
    @Provides
    public final EventSource provideLifecycleProvider(
            EnterPassCodeActivity activity) {
        return activity;
    }

    /**
     * Creates a new presenter on each call, passing the events first, then the view, then the
     * store.
     */
    @Provides
    public final PasscodeSetupPresenter providePassCodePresenter(EventSource lifecycleProvider,
            PasscodeSetupView view, PasscodeStore passcodeInteractor) {

        return (PasscodeSetupPresenter) new PasscodeSetupPresenterImpl(
                lifecycleProvider.observeEvents(), view, passcodeInteractor);
    }
}
