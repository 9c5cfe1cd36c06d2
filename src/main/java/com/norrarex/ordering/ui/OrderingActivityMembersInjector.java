/*
 * Dagger injector that fills three fields of an OrderingActivity. injectMembers delegates to
 * injectFields, which gets one value from each provider and passes it to the static setter for
 * that field.
 */
package com.norrarex.ordering.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.basket.BasketMenu;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderingActivityMembersInjector implements MembersInjector<OrderingActivity> {

    @Override
    public void injectMembers(OrderingActivity instance) {
        injectFields(instance);
    }

    /**
     * The untyped providers must supply, in order, the fragment injector, the Navigator and the
     * BasketMenu.
     */
    public OrderingActivityMembersInjector(Provider fragmentInjectorProvider, Provider navigatorProvider, Provider basketMenuProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.navigatorProvider = navigatorProvider;
        this.basketMenuProvider = basketMenuProvider;
    }

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<BasketMenu> basketMenuProvider;

    public static void injectFragmentInjector(OrderingActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.fragmentInjector = dispatchingAndroidInjector;
    }

    /**
     * Stores the Navigator in the activity's appNavigation field.
     */
    public static void injectSettings(OrderingActivity instance, Navigator navigator) {
        instance.appNavigation = navigator;
    }

    /**
     * Stores the BasketMenu in the activity's basketDatabaseService field.
     */
    public static void injectNavigator(OrderingActivity instance, BasketMenu basketMenu) {
        instance.basketDatabaseService = basketMenu;
    }

    public void injectFields(OrderingActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectSettings(instance, navigatorProvider.get());
        injectNavigator(instance, basketMenuProvider.get());
    }
}
