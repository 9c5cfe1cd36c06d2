/*
 * Drives the personal-details screen with RxJava. Loading subscribes to the repository's user
 * stream and pushes each non-null user into the view. Saving sends the edited fields to the
 * repository and reports either success or the error to the view. Both streams are wrapped by
 * ObservableExtensionsKt helpers that take the injected lifecycle observable, and saving also
 * passes the view as its LoadingView. Each subscription's Disposable is added to the disposables
 * collection inherited from BasePresenter.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract.PersonalDetailsPresenter;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract.PersonalDetailsView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalDetailsPresenterImpl extends BasePresenter implements PersonalDetailsPresenter {

    private final PersonalDetailsView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final UserProfileRepository userInteractor;

    /**
     * Each argument is checked for null, so a missing binding fails at construction rather than at
     * the first load or save.
     */
    @Inject
    public PersonalDetailsPresenterImpl(PersonalDetailsView view, Observable<Lifecycle.Event> lifecycle, UserProfileRepository userInteractor) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(userInteractor, "userInteractor");
        this.view = view;
        this.lifecycle = lifecycle;
        this.userInteractor = userInteractor;
    }

    public PersonalDetailsView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void loadUserDetails() {
        // Load errors go to IgnoreErrorConsumer and are dropped, so a failed load shows nothing to
        // the user; only save failures reach showError.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo((Observable) this.userInteractor.getUserStream(), getLifecycle()).subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                showUserDetails((User) value);
            }

            public final void showUserDetails(User user) {
                // A null emission is skipped, so showDetails is called only with a real user.
                if (user != null) {
                    getView().showDetails(user.getFirstName(), user.getLastName(), user.getDateOfBirth());
                }
            }
        }, (Consumer<Throwable>) IgnoreErrorConsumer.instance);
        getDisposables().add(disposable);
    }

    @Override
    public void saveUserDetails(String firstName, String lastName, Date dob) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        // Only the names are null-checked, so dob may reach the repository as null; the last two
        // updateUserDetails arguments are always passed as null here.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.userInteractor.updateUserDetails(firstName, lastName, dob, null, null), getLifecycle(), (LoadingView) getView()).subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                onSaved((User) value);
            }

            // The saved User is not read; any successful emission triggers showSaveSuccess.
            public final void onSaved(User it2) {
                getView().showSaveSuccess();
            }
        }, (Consumer<Throwable>) new Consumer() {
            @Override
            public void accept(Object value) {
                handleError((Throwable) value);
            }

            public final void handleError(Throwable it2) {
                PersonalDetailsView view = getView();
                // Confirms the error is non-null before handing it to the view.
                Intrinsics.checkExpressionValueIsNotNull(it2, "it");
                view.showError(it2);
            }
        });
        // Saving is tracked the same way as loading, so both subscriptions sit in the one
        // disposables collection.
        getDisposables().add(disposable);
    }
}
