/*
 * Supplies the "AccountView" binding by resolving the MyAccountFragment provider and passing the
 * fragment to AccountModule.provideAccountView. The instance, Provider and value overloads form a
 * chain that ends in a null check.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsView;
import com.norrarex.norrarex.ui.fragments.MyAccountFragment;

import javax.inject.Provider;

public final class AccountViewFactory implements dagger.internal.Factory {
    private AccountModule module;

    private Provider<MyAccountFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideAccountView();
    }

    public PersonalDetailsView provideAccountView() {
        return provideAccountView(module, fragmentProvider);
    }

    public static PersonalDetailsView provideAccountView(AccountModule module,
                                                         Provider<MyAccountFragment> provider) {
        // The fragment is fetched anew on each call; whether it is the same instance depends on
        // the provider.
        return provideAccountView(module, provider.get());
    }

    public static PersonalDetailsView provideAccountView(AccountModule module,
                                                         MyAccountFragment fragment) {
        // A null view from the module becomes a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideAccountView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
