/*
 * Drives the student email screen from two streams and one request. loadStudentState combines the
 * user stream with the memberships stream, then picks the view state from the first "students"
 * membership and the user's email flag. submitEmail sends a verification email and, on success,
 * confirms it to the view and refreshes content flags. The three private lookups scan memberships
 * the same way: they match the group "students" regardless of letter case and take the first
 * match. Subscriptions are registered with getDisposables(), and tracking calls go straight to the
 * analytics tracker.
 */
package com.norrarex.norrarex.presentation.studentemail;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class StudentEmailPresenterImpl extends BasePresenter implements StudentEmailContract.StudentEmailPresenter {


    private final StudentEmailContract.StudentEmailView view;

    private final Observable<Lifecycle.Event> lifecycle;

    private final StudentVerificationRepository studentVerificationInteractor;

    private final UserProfileRepository userInteractor;

    private final AnalyticsTracker analyticsService;

    private final ContentFlagDataSource contentFlagInteractor;


    @Inject
    public StudentEmailPresenterImpl(StudentEmailContract.StudentEmailView view, Observable<Lifecycle.Event> lifecycle, StudentVerificationRepository studentVerificationInteractor, UserProfileRepository userInteractor, AnalyticsTracker analyticsService, ContentFlagDataSource contentFlagInteractor) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.studentVerificationInteractor = studentVerificationInteractor;
        this.userInteractor = userInteractor;
        this.analyticsService = analyticsService;
        this.contentFlagInteractor = contentFlagInteractor;
    }

    public StudentEmailContract.StudentEmailView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }


    @Override
    public void loadStudentState() {
        // combineLatest emits nothing until both streams have produced a value. After that it
        // emits a new pair each time either stream emits, using the latest value of the other, and
        // each pair runs updateStudentState again.
        Observable stateObservable = Observable
                .combineLatest(userInteractor.getUserStream(), studentVerificationInteractor
                        .getMembershipsStream(), UserMembershipsCombiner.INSTANCE);
        // Errors from either stream are discarded, so when loading fails the view keeps whatever
        // state it already shows.
        Disposable subscription = ObservableExtensionsKt
                .safeAsyncIo(stateObservable, getLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleState((kotlin.Pair) o);
                    }

                    public final void handleState(kotlin.Pair<? extends User, ? extends List<Membership>> it) {
                        updateStudentState(it.getFirst(), it.getSecond());
                    }
                }, NoOpErrorConsumer.INSTANCE);
        getDisposables().add(subscription);
    }

    private void updateStudentState(
            User user,
            List<Membership> memberships
    ) {
        // The branches exclude each other: a current student membership without an extra email
        // shows nothing, and the user's email is not used instead. Example: a "Students"
        // membership expiring in the future with an extra email shows verified with that email and
        // expiry. With no such membership, user.getHasStudentEmail() true shows the user's email,
        // and any other case shows null.
        if (hasStudentMembership(memberships)) {
            String email = getStudentEmail(memberships);
            if (email != null) {
                getView().showStudentVerifiedWithEmail(email, getStudentExpiry(memberships));
            }
        } else if (user != null && user.getHasStudentEmail()) {
            getView().showStudentEmail(user.getEmail());
        } else {
            getView().showStudentEmail(null);
        }
    }

    /**
     * Only the first "students" membership is checked, and it counts only if isFutureDate reports
     * its expiry as in the future. An empty list or a list with no match passes null to
     * isFutureDate.
     */
    private boolean hasStudentMembership(
            List<Membership> memberships
    ) {
        Iterable iterable = memberships;
        Iterator iterator = iterable.iterator();
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!StringsKt.equals(((Membership) element).getGroup(), "students", true)) {
                    continue;
                }

                found = element;
                break;
            }

            // Reached when the iterator runs out without a match.
            found = null;
            break;
        }

        Membership studentMembership = (Membership) found;
        return DateUtilsKt.isFutureDate(studentMembership != null ? studentMembership.getExpiresAt() : null);
    }

    private String getStudentEmail(
            List<Membership> memberships
    ) {
        Membership studentMembership = null;
        Iterable iterable = memberships;
        Iterator iterator = iterable.iterator();
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!StringsKt.equals(((Membership) element).getGroup(), "students", true)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        studentMembership = (Membership) found;
        // Null when there is no student membership or when it has no extra data; otherwise it is
        // whatever email the extra data holds.
        return ((studentMembership != null ? studentMembership.getExtra() : null) != null ? studentMembership
                .getExtra().getEmail() : null);
    }

    /**
     * Returns the expiry of the first student membership, or null when there is none;
     * updateStudentState calls it only after hasStudentMembership has returned true.
     */
    private Date getStudentExpiry(
            List<Membership> memberships
    ) {
        Membership studentMembership = null;
        Iterable iterable = memberships;
        Iterator iterator = iterable.iterator();
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (!StringsKt.equals(((Membership) element).getGroup(), "students", true)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        studentMembership = (Membership) found;
        return studentMembership != null ? studentMembership.getExpiresAt() : null;
    }

    @Override
    public void submitEmail(final String email) {
        // safeAsyncIoLoading also receives the view. The completion handler shows the same email
        // string that was submitted and then refreshes content flags.
        Disposable subscription = CompletableExtensionsKt
                .safeAsyncIoLoading(studentVerificationInteractor.sendVerificationEmail(email), getLifecycle(), getView())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        getView().showVerificationEmailSent(email);
                        refreshContentFlag();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleSubmitError((Throwable) o);
                    }

                    public final void handleSubmitError(Throwable it) {
                        // Connection errors get their own connection message; any other error goes
                        // to the view's general error display.
                        if (ErrorUtils.isConnectionError(it)) {
                            getView().showConnectionError();
                        } else {
                            getView().showError(it);
                        }
                    }
                });
        getDisposables().add(subscription);
    }

    private void refreshContentFlag() {
        // Nothing here observes the outcome of the refresh.
        ObservableExtensionsKt.syncOnIo(contentFlagInteractor.getContentFlags(false));
    }


    @Override
    public void trackScreen(final String screenName) {
        analyticsService.trackScreen(screenName);
    }


    @Override
    public void trackButtonClick(final String buttonName) {
        // Button clicks are sent as plain messages, not as a separate kind of event.
        analyticsService.trackMessage(buttonName);
    }

}
