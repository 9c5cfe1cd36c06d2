/*
 * Supplies the passcode-setup view by resolving EnterPassCodeActivity and passing it to
 * PassCodeModule.providePassCodeView. The three overloads chain down to one null-checked call.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;

import javax.inject.Provider;

public final class PassCodeViewFactory implements dagger.internal.Factory {
    private PassCodeModule module;

    private Provider<EnterPassCodeActivity> activityProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public PasscodeSetupView provideView() {
        return provideView(module, activityProvider);
    }

    public static PasscodeSetupView provideView(PassCodeModule module, Provider<EnterPassCodeActivity> provider) {
        // The activity is fetched from the provider on every call.
        return provideView(module, provider.get());
    }

    public static PasscodeSetupView provideView(PassCodeModule module, EnterPassCodeActivity activity) {
        // The module casts the activity to PasscodeSetupView, so a wrong type fails there before
        // this null check.
        return dagger.internal.Preconditions.checkNotNull(module.providePassCodeView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
