/*
 * Decides which passcode screen to open by asking the passcode store whether a passcode exists,
 * then routes the answer to the view. No state is kept between calls, so each showPasscodeEntry
 * call checks the store again.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class PasscodeCheckPresenterImpl extends BasePresenter implements PasscodeCheckContracts.PasscodeCheckPresenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final PasscodeCheckContracts.PasscodeCheckView view;
    private final PasscodeStore passcodeInteractor;

    @Inject
    public PasscodeCheckPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                                      PasscodeCheckContracts.PasscodeCheckView view,
                                      PasscodeStore passcodeInteractor) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
    }

    public PasscodeCheckContracts.PasscodeCheckView getView() {
        return this.view;
    }

    @Override
    public void showPasscodeEntry() {
        // With a stored passcode the user is sent to entry; without one the view goes to setup
        // instead.
        if (passcodeInteractor.hasPasscode()) {
            getView().showPasscodeEntry();
        } else {
            getView().showPasscodeSetup();
        }
    }
}
