/*
 * Produces the passcode check presenter through ManagePasscodeModule.providePresenter. get() calls
 * the no-argument createPresenter, which passes the stored module and three providers to the
 * provider overload. That overload resolves the event source, the view and the store, and the
 * value overload calls the module and rejects null.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts;
import com.norrarex.norrarex.ui.fragments.EventSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagePasscodePresenterFactory implements Factory {
    /**
     * This field holds the ManagePasscodeModule, even though it shares its name with the methods
     * below.
     */
    private ManagePasscodeModule createPresenter;
    private Provider<PasscodeStore> passcodeInteractor;
    private Provider<EventSource> lifecycleProvider;
    private Provider<PasscodeCheckContracts.PasscodeCheckView> view;

    @Override
    public Object get() {
        return createPresenter();
    }

    public PasscodeCheckContracts.PasscodeCheckPresenter createPresenter() {
        // The providers are passed as lifecycleProvider, view, passcodeInteractor, which is not
        // the field declaration order; the static overload expects exactly this order.
        return createPresenter(this.createPresenter, this.lifecycleProvider, this.view, this.passcodeInteractor);
    }

    public static PasscodeCheckContracts.PasscodeCheckPresenter createPresenter(ManagePasscodeModule createPresenter, Provider<EventSource> lifecycleProvider, Provider<PasscodeCheckContracts.PasscodeCheckView> view, Provider<PasscodeStore> passcodeInteractor) {
        // The providers are queried in the order event source, view, store, and again on every
        // call.
        return createPresenter(createPresenter, lifecycleProvider.get(), view.get(), passcodeInteractor.get());
    }

    public static PasscodeCheckContracts.PasscodeCheckPresenter createPresenter(ManagePasscodeModule createPresenter, EventSource lifecycleProvider, PasscodeCheckContracts.PasscodeCheckView view, PasscodeStore passcodeInteractor) {
        // The values go to providePresenter as event source, view, store, which matches that
        // method's parameter order.
        return Preconditions.checkNotNull(createPresenter.providePresenter(lifecycleProvider, view, passcodeInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
