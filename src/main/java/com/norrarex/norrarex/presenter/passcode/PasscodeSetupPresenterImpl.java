/*
 * Drives the passcode setup screen from the step last reported by onStepChanged: each later
 * submission branches on that step. The store's remaining fingerprint attempts decide between
 * entry and locked states, both when the step changes and at start.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class PasscodeSetupPresenterImpl extends BasePresenter implements PasscodeSetupPresenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final PasscodeSetupView view;
    private final PasscodeStore passcodeInteractor;
    private String mode = "set";
    /**
     * Starts at 1 with stepCount 0, so a submission before any onStepChanged takes the success
     * branch without opening the modal.
     */
    private int step = 1;
    private int stepCount;

    @Inject
    public PasscodeSetupPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                                      PasscodeSetupView view,
                                      PasscodeStore passcodeInteractor) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
    }

    public PasscodeSetupView getView() {
        return this.view;
    }

    @Override
    public void onStepChanged(int step, int stepCount) {
        // The step is recorded even when attempts are exhausted, so a later submission still
        // branches on it.
        this.step = step;
        this.stepCount = stepCount;
        if (this.passcodeInteractor.hasFingerprintAttemptsLeft()) {
            getView().startPasscodeEntry();
        } else {
            getView().showLockedMessage();
        }
    }

    @Override
    public void onPasscodeSubmitted(@NotNull String passcode) {
        // Steps 2 and 3 only show the change message or the removal dialog; any step outside 1 to
        // 4 does nothing.
        switch (step) {
            case 1:
            case 4:
                getView().setResultOk();
                // Fingerprint attempts are reset to 3 each time this branch runs. openModalScreen is
                // added only when stepCount is 11, and closeScreen always runs last.
                passcodeInteractor.setFingerprintAttempts(3);
                if (stepCount == 11) {
                    getView().openModalScreen();
                }
                getView().closeScreen();
                break;
            case 2:
                getView().showMessage("change");
                break;
            case 3:
                getView().showRemovePasscodeDialog();
                break;
        }
    }

    @Override
    public void onStart() {
        // With attempts left the error is shown; with none, the locked message is followed by the
        // reset option.
        if (passcodeInteractor.hasFingerprintAttemptsLeft()) {
            getView().showPasscodeError();
        } else {
            getView().showLockedMessage();
            getView().showReset();
        }
    }

    @Override
    public void onCancel() {
        // The stored passcode is cleared before the screen is closed.
        passcodeInteractor.clearPasscode();
        getView().closeScreen();
    }

}
