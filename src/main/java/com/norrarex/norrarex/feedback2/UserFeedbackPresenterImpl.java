/*
 * Drives the user feedback prompt: it fetches the user's pending feedback entries, shows one as a
 * prompt and deletes the rest. loadFeedback keeps the first entry as LOADED, and selectFeedback
 * keeps the entry matching an id as SILENT. Both store it in currentFeedback and feedbackState,
 * which onFeedbackDismissed reads to show the result and then clears. Each entry is recorded in
 * two persisted string sets, received and then seen, with an analytics event the first time.
 * submitFeedbackChoice deletes a feedback and removes the stored choice once the delete succeeds.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.feedback.PromptType;
import com.norrarex.norrarex.feedback2.UserFeedbackContract.UserFeedbackPresenter;
import com.norrarex.norrarex.feedback2.UserFeedbackContract.UserFeedbackView;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class UserFeedbackPresenterImpl extends BasePresenter implements UserFeedbackPresenter {
    /**
     * The entry on screen and how it was chosen: set by loadFeedback (LOADED) or selectFeedback
     * (SILENT), and reset to null together by onFeedbackDismissed.
     */
    private UserFeedback currentFeedback;
    private PromptType feedbackState;
    private final Observable<Lifecycle.Event> lifecycle;
    private final UserFeedbackView view;
    private final AnalyticsTracker analytics;
    private final UserFeedbackApi feedbackRequester;
    private final LocationStatus connectivity;
    private final KeyValueStore preferences;

    public Observable<Lifecycle.Event> getLifecycle () {
        return this.lifecycle;
    }

    public UserFeedbackView getView () {
        return this.view;
    }

    /**
     * The lifecycle stream is passed to each async request helper below.
     */
    @Inject
    public UserFeedbackPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                                     UserFeedbackView view,
                                     AnalyticsTracker analyticsService,
                                     UserFeedbackApi userFeedbackRequester,
                                     LocationStatus connectivityService,
                                     KeyValueStore sharedPreferenceService) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.analytics = analyticsService;
        this.feedbackRequester = userFeedbackRequester;
        this.connectivity = connectivityService;
        this.preferences = sharedPreferenceService;
    }

    @Override
    public void submitFeedbackChoice(int feedbackId, PromptType screenSource) {
        // Progress is requested before the connectivity check, so it is also requested on the
        // offline branch.
        this.getView().showProgress();
        if (this.connectivity.isConnected()) {
            // retry(3) resubscribes up to three times after a failure, so the delete runs at most
            // four times. Only a completed delete clears the stored choice; a final failure is
            // dropped by ReceiveErrorIgnorer.
            Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(this.feedbackRequester.deleteUserFeedback(feedbackId).retry(3L), this.getLifecycle(), (LoadingView) this.getView()).subscribe(new Action() {
                @Override
                public void run() {
                    UserFeedbackPresenterImpl.this.clearFeedbackChoice();
                }
            }, ReceiveErrorIgnorer.instance);
            this.getDisposables().add(disposable);
        } else {
            this.getView().showConnectivityError();
        }

    }

    @Override
    public void selectFeedback(final int feedbackId) {
        // Fetches the whole list and walks every entry: the entry with a matching id is shown as a
        // SILENT prompt, and every other entry is marked received and deleted. For ids [4, 7, 9]
        // and feedbackId 7, entries 4 and 9 are deleted and 7 is shown.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.feedbackRequester.getUserFeedback(), this.getLifecycle()).subscribe(new Consumer<List<UserFeedback>>() {
            @Override
            public void accept(List<UserFeedback> feedbackList) {
                handleFeedbackList(feedbackList);
            }

            public final void handleFeedbackList(List<UserFeedback> it) {
                Iterator<UserFeedback> iterator = it.iterator();

                while(iterator.hasNext()) {
                    UserFeedback feedback = iterator.next();
                    // If several entries share the id, each one overwrites currentFeedback and
                    // shows its own prompt, so the last one stays current. If none matches, every
                    // entry is deleted and the stored state is left as it was.
                    if (feedback.getId() == feedbackId) {
                        UserFeedbackPresenterImpl.this.currentFeedback = feedback;
                        UserFeedbackPresenterImpl.this.feedbackState = PromptType.SILENT;
                        UserFeedbackPresenterImpl presenter = UserFeedbackPresenterImpl.this;
                        UserFeedback receivedFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                        // Received is recorded before the prompt is shown and seen after it.
                        presenter.markPromptReceived(receivedFeedback);
                        UserFeedbackView feedbackView = UserFeedbackPresenterImpl.this.getView();
                        int selectedId = feedbackId;
                        UserFeedback promptFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                        int promptId = promptFeedback.getFeedback().getId();
                        PromptType promptType = PromptType.SILENT;
                        UserFeedback retailerFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                        // The first argument is the outer entry id, the second is the id of its
                        // nested feedback object, and the retailer name comes from the entry's
                        // transaction.
                        feedbackView.showFeedbackPrompt(selectedId, promptId, promptType, retailerFeedback.getTransaction().getRetailerName());
                        UserFeedbackPresenterImpl.this.markPromptSeen(feedback);
                    } else {
                        UserFeedbackPresenterImpl.this.markPromptReceived(feedback);
                        // The delete blocks inside this callback, so each unmatched entry is
                        // removed before the loop moves on.
                        UserFeedbackPresenterImpl.this.cancelFeedbackRequest(feedback.getId());
                    }
                }

            }
        }, SubscribeErrorIgnorer.instance);
        this.getDisposables().add(disposable);
    }

    // Dismisses the feedback request synchronously.
    private final void cancelFeedbackRequest(int id) {
        // It is called from inside subscriber callbacks, which wait for it before they continue.
        CompletableExtensionsKt.syncOnIo(this.feedbackRequester.deleteUserFeedback(id));
    }

    /**
     * submitFeedbackChoice calls this after its delete completes.
     */
    public void clearFeedbackChoice() {
        this.preferences.remove("yoyo_user_feedback_choice");
    }

    @Override
    public void loadFeedback() {
        // An empty list maps to an empty Observable, so the subscriber never runs and no state
        // changes.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.feedbackRequester.getUserFeedback(), this.getLifecycle())
                .flatMap(new Function<List<UserFeedback>, Observable<UserFeedback>>() {
            // Only the first feedback is shown; the others are marked received and dismissed.
            public final Observable<UserFeedback> toFeedbackObservable(List<UserFeedback> it) {
                if (!(it.isEmpty())) {
                    // Entries after the first are marked received and deleted synchronously before
                    // the first is emitted. For [3, 5, 8], entries 5 and 8 are deleted and 3 is
                    // shown.
                    if (it.size() > 1) {
                        Iterator<UserFeedback> iterator = CollectionsKt.drop(it, 1).iterator();

                        while(iterator.hasNext()) {
                            UserFeedback feedback = iterator.next();
                            UserFeedbackPresenterImpl.this.markPromptReceived(feedback);
                            UserFeedbackPresenterImpl.this.cancelFeedbackRequest(feedback.getId());
                        }
                    }

                    return Observable.just(it.get(0));
                } else {
                    return Observable.empty();
                }
            }

            @Override
            public Observable<UserFeedback> apply(List<UserFeedback> feedbackList) {
                return this.toFeedbackObservable(feedbackList);
            }
        }).subscribe(new Consumer<UserFeedback>() {
            @Override
            public void accept(UserFeedback feedback) {
                handleLoadedFeedback(feedback);
            }

            public final void handleLoadedFeedback(UserFeedback feedback) {
                if (feedback != null) {
                    UserFeedbackPresenterImpl.this.currentFeedback = feedback;
                    UserFeedbackPresenterImpl.this.feedbackState = PromptType.LOADED;
                    UserFeedbackPresenterImpl.this.markPromptReceived(feedback);
                    UserFeedbackView feedbackView = UserFeedbackPresenterImpl.this.getView();
                    UserFeedback idFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                    int loadedId = idFeedback.getId();
                    UserFeedback promptFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                    int promptId = promptFeedback.getFeedback().getId();
                    PromptType promptType = PromptType.LOADED;
                    UserFeedback retailerFeedback = UserFeedbackPresenterImpl.this.currentFeedback;

                    feedbackView.showFeedbackPrompt(loadedId, promptId, promptType, retailerFeedback.getTransaction().getRetailerName());
                    UserFeedbackPresenterImpl.this.markPromptSeen(feedback);
                }

            }
        }, LoadErrorIgnorer.instance);
        this.getDisposables().add(disposable);
    }

    /**
     * Keys the entry by its id as a decimal string, such as "42". The analytics event fires and
     * the id is added only when it is absent, so repeat calls for the same id do nothing.
     */
    private final void markPromptReceived(UserFeedback feedback) {
        if (!this.preferences.getStringSet("user_feedback_prompt_received").contains(String.valueOf(feedback.getId()))) {
            this.analytics.trackRetailerViewed(feedback.getTransaction().getRetailerName(), feedback.getFeedback().getId());
            this.preferences.addToStringSet("user_feedback_prompt_received", String.valueOf(feedback.getId()));
        }

    }

    /**
     * Same once-per-id pattern as markPromptReceived, using the seen set and a different analytics
     * event.
     */
    private final void markPromptSeen(UserFeedback feedback) {
        if (!this.preferences.getStringSet("user_feedback_prompt_seen").contains(String.valueOf(feedback.getId()))) {
            this.analytics.trackRetailerCount(feedback.getTransaction().getRetailerName(), feedback.getFeedback().getId());
            this.preferences.addToStringSet("user_feedback_prompt_seen", String.valueOf(feedback.getId()));
        }

    }

    @Override
    public void onFeedbackDismissed(Integer currentIteration) {
        // Acts only when an entry is held and its state is LOADED or SILENT. The entry and its
        // state go to the view together with currentIteration, which may be null.
        if (this.currentFeedback != null && this.feedbackState == PromptType.LOADED) {
            UserFeedbackView feedbackView = this.getView();
            UserFeedback dismissedFeedback = this.currentFeedback;

            feedbackView.showFeedbackResult(dismissedFeedback, PromptType.LOADED, currentIteration);
            // Clearing both fields makes a second dismissal do nothing until another entry is
            // loaded or selected.
            this.currentFeedback = null;
            this.feedbackState = null;
        } else if (this.currentFeedback != null && this.feedbackState == PromptType.SILENT) {
            UserFeedbackView feedbackView = this.getView();
            UserFeedback dismissedFeedback = this.currentFeedback;

            feedbackView.showFeedbackResult(dismissedFeedback, PromptType.SILENT, currentIteration);
            this.currentFeedback = null;
            this.feedbackState = null;
        }

    }
}
