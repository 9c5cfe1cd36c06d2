/*
 * Exposes ManagePasscodeActivity as a PasscodeCheckView through ManagePasscodeModule.provideView.
 * The instance method forwards its fields to the provider overload. That overload resolves the
 * activity, and the value overload asks the module for the view and null-checks it.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagePasscodeViewFactory implements Factory {
    private ManagePasscodeModule module;
    private Provider<ManagePasscodeActivity> activityProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public PasscodeCheckContracts.PasscodeCheckView provideView() {
        return provideView(this.module, this.activityProvider);
    }

    public static PasscodeCheckContracts.PasscodeCheckView provideView(ManagePasscodeModule module, Provider<ManagePasscodeActivity> activityProvider) {
        return provideView(module, activityProvider.get());
    }

    public static PasscodeCheckContracts.PasscodeCheckView provideView(ManagePasscodeModule module, ManagePasscodeActivity activity) {
        // The module returns its argument, so a null here can come only from the activity
        // provider.
        return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
