/*
 * Dagger module for the wallet container. It builds the interactor, picks a view strategy, and
 * assembles the presenter from the fragment, its event stream and its child navigator. The
 * navigator and presenter both come from the same injected fragment, so they share the fragment's
 * single lazily built navigator.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class WalletModule {
    @Provides
    public final WalletContainerInteractor provideInteractor(ContentFlagApi yoyoContentFlagRequester) {
        Intrinsics.checkParameterIsNotNull(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        // Each call creates a new WalletInteractor around the given API.
        return (WalletContainerInteractor) new WalletInteractor(yoyoContentFlagRequester);
    }

    @Provides
    public final WalletViewStrategy provideStrategy(ExperimentService experiment, WalletContainerInteractor interactor, AppConfigService2 appConfigServiceInterface, KeyValueStore preferenceServiceInterface) {
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(appConfigServiceInterface, "appConfigServiceInterface");
        Intrinsics.checkParameterIsNotNull(preferenceServiceInterface, "preferenceServiceInterface");
        // The choice is made when the strategy is provided: ZippedWalletViewStrategy when the
        // current AppConfig enables the zipped wallet, otherwise MappedWalletViewStrategy. Both
        // get the same four dependencies.
        return AppConfig.Companion.getCurrent().isZippedWalletEnabled() ? (WalletViewStrategy) (new ZippedWalletViewStrategy(interactor, experiment, appConfigServiceInterface, preferenceServiceInterface)) : (WalletViewStrategy) (new MappedWalletViewStrategy(interactor, experiment, appConfigServiceInterface, preferenceServiceInterface));
    }

    @Provides
    public final WalletContainerNavigator provideChildNavigator(WalletContainerFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Delegates to the fragment's lazy getter rather than creating a navigator, so no second
        // instance appears.
        return fragment.getChildNavigator();
    }

    @Provides
    public final WalletContainerPresenter providePresenter(WalletContainerFragment fragment, WalletViewStrategy viewStrategy) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(viewStrategy, "viewStrategy");
        // The fragment serves as the view and the source of lifecycle events, and passes in the
        // same child navigator that provideChildNavigator returns.
        return (WalletContainerPresenter) (new WalletContainerPresenterImpl((WalletContainerView) fragment, fragment.observeEvents(), fragment.getChildNavigator(), viewStrategy));
    }

}
