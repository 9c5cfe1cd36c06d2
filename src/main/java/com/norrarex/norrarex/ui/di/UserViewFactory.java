/*
 * Supplies the PasswordContract.View2 for the change-password screen: get() calls provideView(),
 * whose provider overload resolves the ChangePasswordFragment and passes it to
 * UserDetailsModule.provideView. That method casts the fragment to View2, so the view is the same
 * object the fragment provider returned.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.password.PasswordContract;
import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  UserViewFactory implements Factory<PasswordContract.View2> {
    private UserDetailsModule module;

    private Provider<ChangePasswordFragment> activityProvider;

    @Override
    public PasswordContract.View2 get() {
        return provideView();
    }

    public PasswordContract.View2 provideView() {
        return provideView(module, activityProvider);
    }

    public static PasswordContract.View2 provideView(UserDetailsModule module, Provider<ChangePasswordFragment> activityProvider) {
        return provideView(module, activityProvider.get());
    }


    public static PasswordContract.View2 provideView(UserDetailsModule module, ChangePasswordFragment activity) {
        // Throws on a null view.
        return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
