/*
 * Dagger module that exposes WalletBottomSheetFragment as the card screen's view and its
 * observeEvents stream as the lifecycle. It also includes a binding of CardSelectionPresenter as
 * the WalletFragmentPresenter.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = {WalletFragmentPresentationModule.WalletFragmentPresenterBindingModule.class})
public final class WalletFragmentPresentationModule {

    @Module
    public interface WalletFragmentPresenterBindingModule {
        @Binds
        WalletFragmentContract.WalletFragmentPresenter bindPresenter(CardSelectionPresenter cardSelectionPresenter);
    }

    @Provides
    public final Observable<Lifecycle.Event> provideViewLifecycle(WalletBottomSheetFragment walletBottomSheetFragment) {
        Intrinsics.checkParameterIsNotNull(walletBottomSheetFragment, "fragment");
        // The lifecycle comes from the fragment itself, so subscribers observe that fragment's own
        // events.
        return walletBottomSheetFragment.observeEvents();
    }

    @Provides
    public final WalletFragmentContract.WalletFragmentView provideWalletView(WalletBottomSheetFragment walletBottomSheetFragment) {
        Intrinsics.checkParameterIsNotNull(walletBottomSheetFragment, "fragment");
        // The cast throws ClassCastException unless the fragment implements WalletFragmentView.
        return (WalletFragmentContract.WalletFragmentView) walletBottomSheetFragment;
    }
}
