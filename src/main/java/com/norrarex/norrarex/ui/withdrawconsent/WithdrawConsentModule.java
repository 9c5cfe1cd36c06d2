/*
 * Wires the feature for dependency injection. The fragment serves as both the view and the source
 * of lifecycle events, and the included binding module maps the presenter interface to
 * WithdrawConsentPresenter.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
        includes = {WithdrawConsentModule.WithdrawConsentBindingModule.class}
)
public final class WithdrawConsentModule {

    @Provides
    public final WithdrawConsentContract.ContractView provideView(WithdrawConsentFragment fragment) {
        // The fragment implements ContractView, so this cast always succeeds.
        return (WithdrawConsentContract.ContractView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(WithdrawConsentFragment fragment) {
        return fragment.observeEvents();
    }

    @Module
    public interface WithdrawConsentBindingModule {
        @Binds
        WithdrawConsentContract.ContractPresenter bindPresenter(WithdrawConsentPresenter presenter);
    }
}
