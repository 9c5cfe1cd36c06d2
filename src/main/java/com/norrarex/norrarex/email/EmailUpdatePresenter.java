/*
 * Presents the email screen. saveEmail fetches a refreshed user and shows its email.
 * onEmailChanged validates the new address, sends it to the profile repository and shows a saved
 * confirmation. Both run their streams through safeAsyncIo together with the lifecycle stream and
 * keep each subscription in the base class's disposables list. Failures from either go to
 * showError, which shows the error's message or a generic one.
 */
package com.norrarex.norrarex.email;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.email.EmailContract.EmailPresenter;
import com.norrarex.norrarex.email.EmailContract.EmailView;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.presentation.mvp.EmailValidator;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.StringProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUpdatePresenter extends BasePresenter implements EmailPresenter {
    private final EmailView view;

    private final Observable<Lifecycle.Event> lifecycle;

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public EmailView getView() {
        return this.view;
    }

    private final UserProfileRepository interactor;
    private final StringProvider messageBuilder;

    /**
     * All four dependencies are null-checked in the constructor before assignment.
     */
    @Inject
    public EmailUpdatePresenter(
        Observable<Lifecycle.Event> lifecycle,
        EmailView view,
        UserProfileRepository interactor,
        StringProvider messageBuilder
    ) {
        super();
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(messageBuilder, "messageBuilder");
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
        this.messageBuilder = messageBuilder;
    }

    @Override
    public void saveEmail() {
        // The refreshed-user stream is wrapped by safeAsyncIo together with the lifecycle events
        // before subscribing.
        Observable userStream = ObservableExtensionsKt.safeAsyncIo(this.interactor.getRefreshedUser(), getLifecycle());
        Consumer userConsumer = new Consumer() {
            @Override
            public void accept(Object user) {
                onUserLoaded((User) user);
            }

            public final void onUserLoaded(User user) {
                // This path only displays the refreshed user's email and writes nothing to the
                // repository.
                getView().showEmail(user.getEmail());
            }
        };
        Consumer errorConsumer = new Consumer() {
            @Override
            public void accept(Object it) {
                onLoadError((Throwable) it);
            }

            public final void onLoadError(Throwable it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                EmailUpdatePresenter.this.showError(it);
            }
        };
        // The subscription is added to getDisposables so the base presenter holds it alongside the
        // others.
        Disposable disposable = userStream.subscribe(userConsumer, errorConsumer);
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        disposables.add(disposable);
    }

    @Override
    public void onEmailChanged(final String newEmailAddress) {
        Intrinsics.checkParameterIsNotNull(newEmailAddress, "newEmailAddress");
        // Validation runs on subscription rather than here. A valid address is emitted once and
        // the stream completes; an invalid one fails with an IllegalArgumentException carrying the
        // invalid-email text.
        Observable emailAddressEmitter = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                if (EmailValidator.INSTANCE.isValid(newEmailAddress)) {
                    emitter.onNext(newEmailAddress);
                    emitter.onComplete();
                } else {
                    // Because this error carries a message, showError displays the invalid-email
                    // text rather than the generic message.
                    emitter.onError(new IllegalArgumentException(messageBuilder.getInvalidEmailText()));
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(emailAddressEmitter, "Observable.create<String…)\n            }\n        }");
        Function updateFunction = new Function() {
            @Override
            public Object apply(Object it) {
                return apply((String) it);
            }

            public Observable apply(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return interactor.updateEmail(it);
            }
        };
        // flatMap calls updateEmail only for an address that passed validation, so after a
        // validation error the repository is never called.
        Observable updateObservable = emailAddressEmitter.flatMap(updateFunction);
        Intrinsics.checkExpressionValueIsNotNull(updateObservable, "emailAddressEmitter\n    …or.updateUsersEmail(it) }");
        // safeAsyncIo wraps the whole validate-then-update chain, so validation also runs under
        // that wrapping.
        Observable updateStream = ObservableExtensionsKt.safeAsyncIo(updateObservable, getLifecycle());
        Consumer savedConsumer = new Consumer() {
            public final void onUserSaved(User user) {
                // Each User emitted by the update shows the saved confirmation; the user's fields
                // are not read.
                getView().showEmailSaved();
            }

            @Override
            public void accept(Object user) {
                onUserSaved((User) user);
            }
        };
        Consumer errorConsumer = new Consumer() {
            public final void onSaveError(Throwable it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                EmailUpdatePresenter.this.showError(it);
            }

            @Override
            public void accept(Object it) {
                onSaveError((Throwable) it);
            }
        };
        // Both subscriptions are stored the same way, so each repeated edit adds another entry to
        // the disposables list.
        Disposable disposable = updateStream.subscribe(savedConsumer, errorConsumer);
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Falls back to the generic something-went-wrong text when the Throwable has no message, so
     * the view never receives a null message.
     */
    private void showError(Throwable error) {
        EmailView emailView = this.getView();
        String message = error.getMessage();
        if (message == null) {
            message = messageBuilder.getSomethingWentWrongMessage();
        }

        emailView.showMessage(message);
    }
}
