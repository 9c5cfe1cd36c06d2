/*
 * Supplies the EmailView for the change-email screen: get() reaches the static overloads via
 * provideView(), which take the ChangeEmailFragment from the stored provider and pass it to
 * ChangeEmailModule.provideView. That method casts the fragment to EmailView, so the view is the
 * fragment object the provider returned.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.email.EmailContract;
import com.norrarex.norrarex.email.EmailContract.EmailView;
import com.norrarex.norrarex.ui.fragments.ChangeEmailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  ChangeEmailViewFactory implements Factory<EmailView> {
    private ChangeEmailModule module;

    private Provider<ChangeEmailFragment> fragmentProvider;

    @Override
    public EmailView get() {
        return provideView();
    }

    public EmailContract.EmailView provideView() {
        return provideView(module, fragmentProvider);
    }

    public static EmailView provideView(ChangeEmailModule module, Provider<ChangeEmailFragment> fragmentProvider) {
        return provideView(module, fragmentProvider.get());
    }


    public static EmailView provideView(ChangeEmailModule module, ChangeEmailFragment fragment) {
        // Throws on a null view.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
