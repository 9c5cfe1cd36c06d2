/*
 * Groups the feature modules' bindings under one module that AppComponent installs; it declares no
 * bindings of its own.
 */
package com.norrarex.injection;

import com.norrarex.activityfeed.injection.FeedObserver;
import com.norrarex.activityfeed.injection.TransactionFeedListener;
import com.norrarex.addLoyaltyCard.injection.ComponentMarker;
import com.norrarex.appupdate.di.AppUpdateMarker;
import com.norrarex.challenges.di.ChallengesScope;
import com.norrarex.ordering.di.OrderingBindingModule;
import com.norrarex.wallet.walletLoyalty.WalletLoyaltyModule;
import com.norrarex.norrarex.app.di.modules.SharedBindingsModule;
import com.norrarex.norrarex.ui.di.EmptyModule;
import com.norrarex.zendeskportal.di.EmptyBindingsModule;

import dagger.Module;

/**
 * Dagger collects included modules as a set, so SharedBindingsModule, named twice here and again
 * on AppComponent, is installed once. The two EmptyModule classes differ by package, so one is
 * written fully qualified.
 */
@Module(includes = {
        TransactionFeedListener.class,
        FeedObserver.class,
        SharedBindingsModule.class,
        EmptyModule.class,
        ComponentMarker.class,
        SharedBindingsModule.class,
        EmptyBindingsModule.class,
        com.norrarex.friendsyoyo.di.EmptyModule.class,
        ChallengesScope.class,
        WalletLoyaltyModule.class,
        AppUpdateMarker.class,
        OrderingBindingModule.class
})
public interface FeatureBindingsModule {

}
