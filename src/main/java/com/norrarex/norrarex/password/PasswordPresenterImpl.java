/*
 * Runs a two-step password flow whose state lives in the username and twoFactor fields. The first
 * verifyPassword call with a non-blank password goes to submitPassword; on completion it stores
 * that password in username, sets twoFactor and tells the view it was verified, while a failure
 * clears twoFactor. Later calls need two non-blank, equal entries, then call authenticateUser with
 * the stored value and the new password. Each request is wrapped by a safeAsyncIoLoading helper
 * with the lifecycle and view, and is added to the inherited disposables.
 */
package com.norrarex.norrarex.password;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordPresenterImpl extends BasePresenter implements PasswordContract.Presenter {

    private final PasswordContract.View2 view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final UserApi userRequester;
    private final StringProvider messageBuilder;

    /**
     * Starts as an empty string and is replaced by the first password in the same callback that
     * sets twoFactor, so verifyCredentials sees the stored value.
     */
    private String username;
    /**
     * Selects which branch verifyPassword takes: false until the first password completes, and
     * reset to false when that request fails.
     */
    private boolean twoFactor;

    @Inject
    public PasswordPresenterImpl(Observable<Lifecycle.Event> lifecycle, PasswordContract.View2 view,
            UserApi userRequester, StringProvider messageBuilder) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.userRequester = userRequester;
        this.messageBuilder = messageBuilder;
        this.username = "";
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public PasswordContract.View2 getView() {
        return view;
    }

    // Until the first password has been accepted only it is checked; afterwards both entries are required.
    @Override
    public void verifyPassword(final String password, String confirmation) {
        if (!twoFactor) {
            // isBlank treats whitespace-only input like empty input, so "   " shows the
            // password-required state without a request.
            if (!StringsKt.isBlank(password)) {
                submitPassword(password);
            } else {
                getView().showPasswordRequired();
            }
        } else {
            // A null confirmation in the second step does nothing at all: no request and no view
            // message.
            if (confirmation != null) {
                if (StringsKt.isBlank(password) || StringsKt.isBlank(confirmation)) {
                    // For example, a non-blank password with a blank confirmation shows the
                    // empty-password text instead of the wrong-password state.
                    getView().showError(messageBuilder.getInvalidEmptyPasswordText());
                } else {
                    verifyCredentials(password, confirmation);
                }
            }
        }
    }

    private void submitPassword(final String password) {
        // Only the completion of this request, with no value read, moves the flow to the second
        // step.
        Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(userRequester.deleteUser(password), getLifecycle(), getView())
                                               .subscribe(new Action() {
                                                   @Override
                                                   public void run() {
                                                       // The password is stored and twoFactor is set before
                                                       // onVerified, so a verifyPassword call made from
                                                       // onVerified already takes the second branch.
                                                       setUsername(password);
                                                       setTwoFactor(true);
                                                       getView().onVerified();
                                                   }
                                               }, new Consumer<Throwable>() {
                                                   @Override
                                                   public void accept(Throwable throwable) {
                                                       handleError(throwable);
                                                   }

                                                   public final void handleError(Throwable throwable) {
                                                       setTwoFactor(false);
                                                       // Falls back to the generic message when the
                                                       // throwable or its message is null.
                                                       getView().showError(throwable != null && throwable.getMessage() != null
                                                                                   ? throwable
                                                                                               .getMessage()
                                                                                   : messageBuilder
                                                                                             .getSomethingWentWrongMessage());
                                                   }
                                               });

        getDisposables().add(disposable);
    }

    private void verifyCredentials(final String password, final String confirmation) {
        // Observable.create defers the equality check until subscription, so it runs inside the
        // wrapped stream and a mismatch reaches the same error handler as a failed authentication.
        final Observable<Pair<String, String>> passwordVerifier = Observable.create(new ObservableOnSubscribe<Pair<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<String, String>> emitter) {
                // Emits the previously accepted password together with the new one once both entries match.
                if (Intrinsics.areEqual(confirmation, password)) {
                    emitter.onNext(new Pair<String, String>(getUsername(), password));
                    emitter.onComplete();
                } else {
                    // A mismatch never reaches userRequester: the flatMap below is skipped and
                    // WrongPasswordException goes straight to the subscriber.
                    emitter.onError(new WrongPasswordException());
                }
            }
        });

        Observable<User> authentication = passwordVerifier.flatMap(new Function<Pair<String, String>, Observable<User>>() {
            @Override
            public Observable<User> apply(Pair<String, String> pair) {
                return authenticate(pair);
            }

            public final Observable<User> authenticate(Pair<String, String> it) {
                // Called only for the single pair emitted on a match, with the stored first
                // password passed first and the new one second.
                return userRequester.authenticateUser(it.getFirst(), it.getSecond());
            }
        });

        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(authentication, getLifecycle(), getView())
                                             .subscribe(new Consumer<User>() {
                                                 @Override
                                                 public void accept(User user) {
                                                     onUserVerified(user);
                                                 }

                                                 public final void onUserVerified(User user) {
                                                     // The returned User is not read; any emission shows
                                                     // success.
                                                     getView().showSuccess();
                                                 }
                                             }, new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) {
                                                     onError(throwable);
                                                 }

                                                 public final void onError(Throwable it) {
                                                     // Checked first so that the local mismatch gets its
                                                     // own view state before the API check runs.
                                                     if (it instanceof WrongPasswordException) {
                                                         getView().showWrongPassword();
                                                     } else if (ErrorUtils.isApiError(it)) {
                                                         String errorMessage = it.getMessage();
                                                         // An API error with a null message shows nothing,
                                                         // unlike the generic branch below.
                                                         if (errorMessage != null) {
                                                             getView().showError(errorMessage);
                                                         }
                                                     } else {
                                                         getView().showError(messageBuilder.getSomethingWentWrongMessage());
                                                     }
                                                 }
                                             });

        getDisposables().add(disposable);
    }

    /**
     * Read inside the verification observable at subscription time, so it reflects the value set
     * by submitPassword.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTwoFactor(boolean twoFactor) {
        this.twoFactor = twoFactor;
    }
}
