/*
 * Dagger members injector for CardContainerFragment. It writes three fields in order: presenter,
 * analyticsString and appNavigation, each taken fresh from its provider.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsFragmentMembersInjector implements MembersInjector {
    private Provider<CardContainerContract.CardContainerPresenter> presenter;
    /**
     * Supplies the fragment's analyticsString field, while appConfig supplies appNavigation.
     */
    private Provider<AnalyticsStrings2> appUtils;
    private Provider<Navigator> appConfig;

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((CardContainerFragment)instance);
    }

    public void injectFields(CardContainerFragment fragment) {
        CardsFragmentMembersInjector.injectPresenter(fragment, this.presenter.get());
        CardsFragmentMembersInjector.injectAppUtils(fragment, this.appUtils.get());
        CardsFragmentMembersInjector.injectAppConfig(fragment, this.appConfig.get());
    }

    public static void injectPresenter(CardContainerFragment fragment, CardContainerContract.CardContainerPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAppUtils(CardContainerFragment fragment, AnalyticsStrings2 analytics) {
        fragment.analyticsString = analytics;
    }

    public static void injectAppConfig(CardContainerFragment fragment, Navigator appNavigation) {
        fragment.appNavigation = appNavigation;
    }
}
