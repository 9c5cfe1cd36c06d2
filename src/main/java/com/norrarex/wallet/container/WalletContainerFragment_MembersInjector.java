/*
 * Dagger members injector for WalletContainerFragment. It copies values from its two providers
 * into the fragment's public @Inject fields.
 */
package com.norrarex.wallet.container;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WalletContainerFragment_MembersInjector implements MembersInjector<WalletContainerFragment> {
    @Override
    public void injectMembers(WalletContainerFragment instance) {
        injectFields(instance);
    }

    private Provider<WalletContainerPresenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * Calls get on each provider every time, fragmentInjector first and then presenter, so each
     * injection receives whatever those providers hand out.
     */
    public void injectFields(WalletContainerFragment instance) {
        setFragmentInjector(instance, fragmentInjectorProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    /**
     * Static setters write the fields directly. They work only because the fields are public.
     */
    public static void setFragmentInjector(WalletContainerFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setPresenter(WalletContainerFragment instance, WalletContainerPresenter presenter) {
        instance.presenter = presenter;
    }
}
