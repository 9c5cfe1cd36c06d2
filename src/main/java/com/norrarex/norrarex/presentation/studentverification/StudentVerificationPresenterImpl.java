/*
 * Verifies a student token and then reports whether the user has a student membership. When
 * verifyToken completes, loadMemberships subscribes to the memberships stream. Each list it
 * receives selects the verified or the not-student view and starts a refresh of memberships and
 * content flags. Failures of the token call are sorted into invalid token, API message or generic
 * error, while failures of the memberships stream always show the generic error. All subscriptions
 * are registered with getDisposables().
 */
package com.norrarex.norrarex.presentation.studentverification;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class StudentVerificationPresenterImpl extends BasePresenter implements StudentVerificationContract.StudentVerificationPresenter {


    private final Observable<Lifecycle.Event> lifecycle;

    private final StudentVerificationContract.StudentVerificationView view;

    private final StudentVerificationRepository studentVerificationInteractor;

    private final ContentFlagDataSource contentFlagInteractor;


    @Inject
    public StudentVerificationPresenterImpl(Observable<Lifecycle.Event> lifecycle, StudentVerificationContract.StudentVerificationView view, StudentVerificationRepository studentVerificationInteractor, ContentFlagDataSource contentFlagInteractor) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.contentFlagInteractor = contentFlagInteractor;
    }


    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public StudentVerificationContract.StudentVerificationView getView() {
        return view;
    }


    @Override
    public void verifyToken(final String token) {
        // Memberships are loaded only after the token request completes, so the memberships stream
        // is read only once verification has succeeded.
        Disposable subscription = CompletableExtensionsKt
                .safeAsyncIo(studentVerificationInteractor.verifyToken(token), getLifecycle())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        loadMemberships();  
                    }


                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleVerifyError((Throwable) o);
                    }

                    public final void handleVerifyError(Throwable it) {
                        // The checks run in order, so an error that counts as both an invalid
                        // token and an API error shows as an invalid token. getMessage() can be
                        // null for a Throwable, and that value is passed to the view as it is.
                        if (ErrorUtils.isInvalidTokenError(it)) {
                            getView().showInvalidToken();
                        } else if (ErrorUtils.isApiError(it)) {
                            getView().showErrorMessage(it.getMessage());
                        } else {
                            getView().showGenericError();
                        }
                    }
                });
        getDisposables().add(subscription);
    }


    /**
     * Public and can be called on its own. Each call adds another subscription, and every list the
     * stream emits repeats the view update and the flag refresh.
     */
    public void loadMemberships() {
        Disposable subscription = ObservableExtensionsKt
                .safeAsyncIo(studentVerificationInteractor.getMembershipsStream(), getLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleMemberships((List) o);
                    }

                    public final void handleMemberships(List<Membership> it) {
                        if (hasStudentMembership(it)) {
                            getView().showStudentVerified();
                        } else {
                            getView().showNotStudent();
                        }
                        refreshStatusFlags();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleMembershipsError((Throwable) o);
                    }

                    public final void handleMembershipsError(Throwable it) {
                        // Stream errors are not split into token or API failures, unlike the
                        // errors handled in verifyToken.
                        getView().showGenericError();
                    }
                });
        getDisposables().add(subscription);
    }

    /**
     * Unlike the student email screen, this check counts only whether a "students" group exists,
     * in any letter case, and ignores the expiry date. Example: a single membership in group
     * "STUDENTS" that has already expired still returns true.
     */
    private boolean hasStudentMembership(
            List<Membership> memberships
    ) {
        Iterable iterable = memberships;
        Iterator iterator = iterable.iterator();
        Object studentMembership;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!StringsKt.equals(((Membership) element).getGroup(), "students", true)) {
                    continue;
                }

                studentMembership = element;
                break;
            }

            studentMembership = null;
            break;
        }

        return studentMembership != null;
    }

    /**
     * Both refreshes pass false and start one after the other; their results are not observed
     * here.
     */
    private void refreshStatusFlags() {
        ObservableExtensionsKt.syncOnIo(studentVerificationInteractor.getMemberships(false));
        ObservableExtensionsKt.syncOnIo(contentFlagInteractor.getContentFlags(false));
    }
}
