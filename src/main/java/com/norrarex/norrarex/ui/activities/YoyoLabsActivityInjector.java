package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Members injector for YoyoLabsActivity. The fragment injector is set before the navigator, one
 * get() per provider each time.
 */
public final class YoyoLabsActivityInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<Navigator> appNavigationProvider;

    public YoyoLabsActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Navigator> appNavigationProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.appNavigationProvider = appNavigationProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any other instance type throws ClassCastException.
        injectFields((YoyoLabsActivity) instance);
    }

    public void injectFields(YoyoLabsActivity yoyoLabsActivity) {
        setFragmentInjector(yoyoLabsActivity, fragmentInjectorProvider.get());
        setAppNavigation(yoyoLabsActivity, appNavigationProvider.get());
    }

    public static void setFragmentInjector(YoyoLabsActivity yoyoLabsActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        yoyoLabsActivity.fragmentInjector = fragmentInjector;
    }

    public static void setAppNavigation(YoyoLabsActivity yoyoLabsActivity, Navigator appNavigation) {
        yoyoLabsActivity.appNavigation = appNavigation;
    }
}
