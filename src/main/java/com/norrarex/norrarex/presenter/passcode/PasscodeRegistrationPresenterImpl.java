/*
 * Runs a two-entry passcode registration: the first passcode is held in memory, and the second
 * must match it before the store saves it. The confirming flag tells which of the two entries is
 * expected, and onStart or a mismatch clears it. After a save, the stored action code is replayed
 * through onKeyPressed, where code 11 refreshes the user profile asynchronously and picks success
 * or locked from the result. onAction should come before entry so the right prompt and code are in
 * place.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PasscodeRegistrationPresenterImpl extends BasePresenter implements PasscodeRegistrationPresenter {
    private final Observable<Lifecycle.Event> lifecycle;
    private final PasscodeRegistrationView view;
    private final PasscodeStore passcodeInteractor;
    private final UserProfileRepository userInteractor;
    private final StringProvider messageBuilder;
    /**
     * Only "set" and "change" are recognised; any other text is stored but treated like "set" when
     * prompting for re-entry.
     */
    private String action = "set";
    /**
     * Defaults to 0, so without onAction a confirmed passcode goes straight to showSuccess.
     */
    private int actionCode;
    private String storedPasscode = "";
    /**
     * True between the first and second entry.
     */
    private boolean confirming;

    @Inject
    public PasscodeRegistrationPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                                             PasscodeRegistrationView view,
                                             PasscodeStore passcodeInteractor,
                                             UserProfileRepository userInteractor,
                                             StringProvider messageBuilder) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.passcodeInteractor = passcodeInteractor;
        this.userInteractor = userInteractor;
        this.messageBuilder = messageBuilder;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public PasscodeRegistrationView getView() {
        return this.view;
    }

    @Override
    public void onAction(@NotNull String action, int actionCode) {
        this.action = action;
        this.actionCode = actionCode;
        // Any other action shows no title message.
        if (action.equals("set")) {
            getView().showPasscodeMessage(messageBuilder.getSetPasscodeTitleText());
        } else if (action.equals("change")) {
            getView().showChangePasscode(messageBuilder.getSetPasscodeResetPassCodeTitleText());
        }
    }

    @Override
    public void onKeyPressed(int keyCode) {
        // Example: with actionCode 11 from onAction, a confirmed passcode waits for the refreshed
        // user before success or locked is shown; any other code shows success at once.
        if (keyCode == 11) {
            loadUserData();
        } else
            getView().showSuccess();
    }

    @Override
    public void onStart() {
        // A start during confirmation resets the flag, so the next passcode is taken as a new
        // first entry.
        if (confirming) {
            getView().showRetry();
            confirming = false;
        } else
            getView().showSuccess();
    }

    @Override
    public void onPasscodeEntered(@NotNull String passcode) {
        if (!confirming)
            storePasscode(passcode);
        else
            confirmPasscode(passcode);
    }

    private void storePasscode(String passcode) {
        storedPasscode = passcode;
        if (action.equals("change")) {
            getView().showReenterPasscode();
        } else {
            getView().showSetPasscode();
        }
        confirming = true;
    }

    private void confirmPasscode(String passcode) {
        // On mismatch the flag is cleared, so the user starts over with a new first entry rather
        // than retrying the confirmation.
        if (passcode.equals(storedPasscode)) {
            passcodeInteractor.savePasscode(storedPasscode);
            onKeyPressed(actionCode);
        } else {
            confirming = false;
            getView().showMismatch();
        }
    }

    private void loadUserData() {
        // Results reach receiveUserData and failures reach somethingWentWrong through
        // FunctionConsumer; the subscription is added to the presenter's disposables.
        Observable userObservable = ObservableExtensionsKt.safeAsyncIo(userInteractor.getRefreshedUser(), getLifecycle());
        Function1<User, Unit> userDataFunction = user -> {
            receiveUserData(user);
            return Unit.INSTANCE;
        };
        Consumer onUserData = new FunctionConsumer(userDataFunction);
        Function1<Throwable, Unit> errorFunction = error -> {
            somethingWentWrong(error);
            return Unit.INSTANCE;
        };
        Disposable subscription = userObservable.subscribe(onUserData, new FunctionConsumer(errorFunction));
        getDisposables().add(subscription);
    }

    public final void somethingWentWrong(@NotNull Throwable error) {
        PasscodeRegistrationView registrationView = getView();
        String message = error.getMessage();
        // Only a null message falls back to the provider's text; an empty message is shown as it
        // is.
        if (message == null) {
            message = messageBuilder.getSomethingWentWrongMessage();
        }

        registrationView.showMessage(message);
    }

    public final void receiveUserData(@NotNull User userData) {
        // Unconfirmed details end in the locked state even though the passcode was already saved.
        if (userData.getDetailsConfirmed()) {
            getView().showSuccess();
        } else {
            getView().showLocked();
        }
    }
}
