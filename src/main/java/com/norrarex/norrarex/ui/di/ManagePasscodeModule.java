/*
 * Makes ManagePasscodeActivity fill two roles, PasscodeCheckView and EventSource, and builds the
 * passcode check presenter from those two plus a PasscodeStore.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckPresenterImpl;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Provides;

@dagger.Module
public final class ManagePasscodeModule {

    @Provides
    public final PasscodeCheckContracts.PasscodeCheckView provideView(ManagePasscodeActivity activity) {
        // The activity is returned as its view contract with no wrapper.
        return activity;
    }

    @Provides
    public final EventSource provideLifecycleProvider(ManagePasscodeActivity activity) {
        // The same activity also serves as the event source, so the presenter both observes events
        // from and updates one object.
        return activity;
    }

    /**
     * Builds a new presenter on each call and reads observeEvents() once, at construction. It is
     * exposed only as PasscodeCheckPresenter.
     */
    @Provides
    public final PasscodeCheckContracts.PasscodeCheckPresenter providePresenter(EventSource eventSource, PasscodeCheckContracts.PasscodeCheckView passcodeCheckView, PasscodeStore passcodeStore) {
        return new PasscodeCheckPresenterImpl(eventSource.observeEvents(), passcodeCheckView, passcodeStore);
    }
}
