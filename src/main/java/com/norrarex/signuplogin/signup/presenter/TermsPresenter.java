/*
 * Drives the sign-up terms screen in two phases. trackSignUpStarted loads the terms, picks the
 * Yoyo term plus optional retailer privacy and marketing terms, and fills the view.
 * onValidationErrors later splits the user's choices into accepted and rejected ids and submits
 * them. The submit chain then fetches the user, the A/B flow and an app-update content flag, and
 * decides whether optional fields are shown. Both network paths run only while connectivity
 * reports a connection, and each subscription joins the presenter's disposables.
 */
package com.norrarex.signuplogin.signup.presenter;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2.SignUpView;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2.SignUpViewPresenter;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.ContentFlagUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Holds no mutable state of its own: every field is final. Checkbox states and term ids live in
 * the view, and the only persisted result is the account_created flag.
 */
public final class TermsPresenter extends BasePresenter implements SignUpViewPresenter {
    private final SignUpView view;
    private final Observable<Lifecycle.Event> lifecycle;
    /**
     * Checked before each network request; while it reports no connection, nothing is requested
     * and only the connectivity error is shown.
     */
    private final LocationStatus connectivity;
    private final ExperimentService experimentService;
    /**
     * Receives only a flow name, and only for users whose phone verification is not done.
     */
    private final ScreenAwareTracker mixPanelService;
    /**
     * Supplies the terms list on load and takes the accepted and rejected id lists on submit.
     */
    private final TermsApi termsRequester;
    private final UserProfileRepository userInteractor;
    private final AppConfigService2 appConfig;
    /**
     * Written only with account_created = true after a successful submission.
     */
    private final KeyValueStore preferencesService;
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings2 analyticsValues;
    /**
     * Queried for all content flags, and then by id for the update flag when one matches.
     */
    private final ContentFlagApi yoyoContentFlagRequester;

    /**
     * Only stores the collaborators. No request starts until trackSignUpStarted or
     * onValidationErrors is called.
     */
    @Inject
    public TermsPresenter(SignUpView view, Observable<Lifecycle.Event> lifecycle, LocationStatus connectivity, ExperimentService experimentService, ScreenAwareTracker mixPanelService, TermsApi termsRequester, UserProfileRepository userInteractor, AppConfigService2 appConfig, KeyValueStore preferencesService, AnalyticsTracker analytics, AnalyticsStrings2 analyticsValues, ContentFlagApi yoyoContentFlagRequester) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.experimentService = experimentService;
        this.mixPanelService = mixPanelService;
        this.termsRequester = termsRequester;
        this.userInteractor = userInteractor;
        this.appConfig = appConfig;
        this.preferencesService = preferencesService;
        this.analytics = analytics;
        this.analyticsValues = analyticsValues;
        this.yoyoContentFlagRequester = yoyoContentFlagRequester;
    }

    public SignUpView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    @Override
    public void trackSignUpStarted() {
        if (connectivity.isConnected()) {
            // The view is cast to LoadingView, so a SignUpView that does not implement it throws
            // ClassCastException here. retry(2) sits below doOnSubscribe, so each of the up to two
            // resubscriptions clears the Yoyo box and turns accept off again.
            Disposable disposable =
                    ObservableExtensionsKt.safeAsyncIoLoading(termsRequester.getTermsV2(), getLifecycle(), (LoadingView) getView())
                            .doOnSubscribe(new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    onSubscribe((Disposable) o);
                                }

                                // The Yoyo box is cleared and accept turned off before any terms
                                // arrive, so a tick from an earlier load does not linger. The Yoyo
                                // box is set again from the loaded term.
                                public final void onSubscribe(Disposable subscription) {
                                    getView().setTermsChecked(false);
                                    getView().setAcceptEnabled(false);
                                }
                            })
                            .retry(2)
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    // The untyped consumer casts each emission to DataTermsV2
                                    // before handling it.
                                    onTermsLoaded((DataTermsV2) o);
                                }

                                // Takes the first Yoyo term in list order, then the first privacy
                                // and first marketing term. Example: terms [privacy A, Yoyo B,
                                // marketing C, privacy D] show B with A and C, and D is ignored.
                                public final void onTermsLoaded(DataTermsV2 v) {
                                    for (Term yoyoTerms : v.getTerms()) {
                                        if (TermExtKt.isYoyoTerms(yoyoTerms)) {
                                            // Retailer privacy and marketing terms are optional.
                                            Term privacyTerm = null;
                                            // Scans the whole list rather than only the entries
                                            // after the Yoyo term, so a privacy term listed before
                                            // it is still found.
                                            for (Term term : v.getTerms()) {
                                                if (TermExtKt.isRetailerPrivacy(term)) {
                                                    privacyTerm = term;
                                                    break;
                                                }
                                            }
                                            Term marketingTerm = null;
                                            for (Term term : v.getTerms()) {
                                                if (TermExtKt.isRetailerMarketing(term)) {
                                                    marketingTerm = term;
                                                    break;
                                                }
                                            }

                                            // Missing privacy or marketing terms are passed as
                                            // null, and the show methods skip them.
                                            showTerms(yoyoTerms, privacyTerm, marketingTerm);
                                            // Analytics report only whether each optional term is
                                            // present, derived from the same nulls, and only after
                                            // the view is filled.
                                            trackTermsAnalytics(privacyTerm != null, marketingTerm != null);
                                            // Returning here ends the outer loop, so a second Yoyo
                                            // term is never shown.
                                            return;
                                        }
                                    }
                                    // Reached only when no term is a Yoyo term, including an empty
                                    // list. RxJava's lambda observer catches a throw from onNext
                                    // and passes it to the error consumer, so the user sees this
                                    // message.
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                            }, new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    onTermsError((Throwable) o);
                                }

                                // Covers request failures that survive the retries, as well as the
                                // missing-term exception above.
                                public final void onTermsError(Throwable it) {
                                    showError(it);
                                }
                            });
            getDisposables().add(disposable);
        } else {
            getView().showConnectivityError();
        }
    }

    @Override
    public void onConsentChanged(boolean checked) {
        // The accept button mirrors the consent checkbox: ticking it enables the button and
        // unticking disables it.
        getView().setAcceptEnabled(checked);
    }

    @Override
    public void onValidationErrors(List<Pair<Integer, Boolean>> termsNewStates) {
        List<Integer> accepted = new ArrayList<>();
        List<Integer> rejected = new ArrayList<>();
        for (Pair<Integer, Boolean> termState : termsNewStates) {
            // component2 is unboxed into a primitive boolean, so a pair holding a null Boolean
            // would throw NullPointerException here.
            int termId = termState.component1();
            boolean accept = termState.component2();

            if (accept) {
                accepted.add(termId);
            } else if (!accept) {
                rejected.add(termId);
            }
        }
        submitTermsUpdate(accepted, rejected);
    }

    /**
     * Builds one chain: submit the choices, fetch the user and the A/B flow, run the app-update
     * content-flag check, and finally emit the (flow, user) pair that decides which fields to
     * show.
     */
    private void submitTermsUpdate(List<Integer> accepted, List<Integer> rejected) {
        if (connectivity.isConnected()) {
            Observable<Pair<AbTestFlow, User>> update =
                    termsRequester.getTermsV2ByIds(accepted, rejected)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function() {
                                @Override
                                public Object apply(Object o) {
                                    return onTermsV2((DataTermsV2) o);
                                }

                                // The submit response itself is not used; it only gates the user
                                // fetch.
                                public Observable<Pair<? extends AbTestFlow, User>> onTermsV2(DataTermsV2 it) {
                                    return userInteractor.getUser().flatMap(new Function() {
                                        @Override
                                        public Object apply(Object o) {
                                            return onUser((User) o);
                                        }

                                        // Pairs each emitted A/B flow with the same user, so a
                                        // flow source that emits twice yields two pairs.
                                        public final Observable<Pair<? extends AbTestFlow, User>> onUser(final User user) {
                                            return experimentService.getAbTestFlow().subscribeOn(Schedulers.io())
                                                    .map(new Function() {
                                                        @Override
                                                        public Object apply(Object o) {
                                                            return onFlow((AbTestFlow) o);
                                                        }

                                                        public Pair<AbTestFlow, User> onFlow(AbTestFlow it) {
                                                            return TuplesKt.to(it, user);
                                                        }
                                                    });
                                        }
                                    });
                                }
                            })
                            .flatMap(new Function() {
                                @Override
                                public Object apply(Object o) {
                                    return onUserFlow((Pair<? extends AbTestFlow, User>) o);
                                }

                                public Observable<Pair<AbTestFlow, User>> onUserFlow(final Pair<? extends AbTestFlow, User> user) {
                                    // Calls getContentFlags with its default argument. The mask 1
                                    // marks the first parameter as omitted, so the false passed
                                    // here is replaced by the parameter's default.
                                    return ContentFlagApi.ContentFlagApiDefaults.getContentFlags$default(yoyoContentFlagRequester, false, 1, null)
                                            .subscribeOn(Schedulers.io())
                                            .map(new Function() {
                                                @Override
                                                public Object apply(Object o) {
                                                    return findUpdateFlag((List<ContentFlag>) o);
                                                }

                                                // Wraps the first flag that ContentFlagUtils accepts
                                                // for the current app version. No match, including
                                                // an empty list, gives None.
                                                public final Option<ContentFlag> findUpdateFlag(List<ContentFlag> list) {
                                                    ContentFlag updateFlag = null;
                                                    for (ContentFlag flag : list) {
                                                        if (ContentFlagUtils.isAppUpdateOnboarding(flag, appConfig.getAppVersion())) {
                                                            updateFlag = flag;
                                                            break;
                                                        }
                                                    }
                                                    return arrow.core.OptionKt.toOption(updateFlag);
                                                }
                                            })
                                            .flatMap(new Function() {
                                                @Override
                                                public Object apply(Object o) {
                                                    return onFlagOption((Option<ContentFlag>) o);
                                                }

                                                // None short-circuits to false without any request.
                                                // Some triggers a by-id request for that flag, and
                                                // its response is replaced by true. withUser drops
                                                // the Boolean below, so this step matters only for
                                                // the request it makes.
                                                public Observable<Boolean> onFlagOption(Option<ContentFlag> it) {
                                                    Observable result;

                                                    if (it instanceof None) {
                                                        result = Observable.just(false);
                                                    } else if (it instanceof Some) {
                                                        ContentFlag flag = (ContentFlag) ((Some) it).getT();
                                                        result = yoyoContentFlagRequester.getContentFlagsById(flag.getId())
                                                                .map(AlwaysTrue.INSTANCE);
                                                    } else {
                                                        throw new NoWhenBranchMatchedException();
                                                    }

                                                    return result.subscribeOn(Schedulers.io());
                                                }
                                            })
                                            .map(new Function() {
                                                @Override
                                                public Object apply(Object o) {
                                                    return withUser((Boolean) o);
                                                }

                                                // Each Boolean becomes the original (flow, user)
                                                // pair, so the flag check never changes what the
                                                // subscriber receives.
                                                public Pair<? extends AbTestFlow, User> withUser(Boolean it) {
                                                    return user;
                                                }
                                            }).onErrorReturn(new Function() {
                                                @Override
                                                public Object apply(Object o) {
                                                    return onErrorWithUser((Throwable) o);
                                                }

                                                // Falls back to the user pair on any error.
                                                public Pair<? extends AbTestFlow, User> onErrorWithUser(Throwable it) {
                                                    return user;
                                                }
                                            });
                                }
                            });

            Disposable disposable =
                    ObservableExtensionsKt.safeAsyncIoLoading(update, getLifecycle(), (LoadingView) getView())
                            .doOnComplete(new Action() {
                                @Override
                                public final void run() {
                                    getView().showDescription();
                                }
                            })
                            .subscribe(
                                    new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            onUpdateResult((Pair<? extends AbTestFlow, User>) o);
                                        }

                                        // Example: a RegistrationFlow user with unverified phone
                                        // tracks the flow name and sees the optional fields. Any
                                        // other flow with unverified phone is tracked but the
                                        // fields are hidden. A verified user is not tracked and
                                        // the fields are hidden.
                                        public final void onUpdateResult(Pair<? extends AbTestFlow, User> pair) {
                                            AbTestFlow verification = pair.component1();
                                            User user = pair.component2();

                                            if (AbTestKt.isPhoneVerificationNotVerified(user)) {
                                                mixPanelService.trackFlow(AbTestKt.flowName(verification));
                                            }

                                            // RegistrationFlow is compared by reference to its
                                            // single INSTANCE. account_created is stored as true
                                            // on both branches, so any successful update marks the
                                            // account created.
                                            if (verification == RegistrationFlow.INSTANCE &&
                                                    AbTestKt.isPhoneVerificationNotVerified(user)) {
                                                preferencesService.putBoolean("account_created", true);
                                                getView().showOptionalFields();
                                            } else {
                                                preferencesService.putBoolean("account_created", true);
                                                getView().hideOptionalFields();
                                            }

                                        }
                                    },
                                    new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            onUpdateError((Throwable) o);
                                        }

                                        public final void onUpdateError(Throwable it) {
                                            // Errors from the submit, user and flow requests end
                                            // up here. An error with no message shows nothing.
                                            showError(it);
                                        }
                                    });

            getDisposables().add(disposable);
        } else {
            getView().showConnectivityError();
        }
    }

    /**
     * The sections are filled first and the header set next; the terms container is shown last, so
     * the content appears with every field already set.
     */
    private void showTerms(Term term, Term privacyTerm, Term marketingTerm) {
        showYoyoTerms(term);
        showPrivacyTerms(privacyTerm);
        showMarketingTerms(marketingTerm);
        showTermsDetails();
        getView().showTermsContainer();
    }

    /**
     * With multiple terms enabled, the sign-up header and description are set. Otherwise they are
     * left as they are.
     */
    private void showTermsDetails() {
        if (appConfig.isMultipleTermsEnabled()) {
            getView().setHeaderText();
            getView().setDescriptionText();
        }
    }

    /**
     * The label and description are shown first; the checkbox row is shown once filled.
     */
    private void showYoyoTerms(Term term) {
        getView().showTermsLabelAndDescription();
        getView().setTermsLabel(term.getTitle());
        getView().setTermsDescription(term.getDescription(), term.getHighlighted());
        // The checkbox starts from the term's stored acceptance, replacing the false value set on
        // subscribe.
        getView().setTermsChecked(TermExtKt.isAccepted(term));
        getView().setTermsCheckBoxLabel(term.getPromptMessage());
        getView().setTermsTermId(term.getId());
        getView().showTermsCheckBox();
    }

    /**
     * The privacy section appears only when multiple terms are enabled and a term exists. It has
     * no checkbox, only a label, a description and an id.
     */
    private void showPrivacyTerms(Term term) {
        if (appConfig.isMultipleTermsEnabled() && term != null) {
            getView().showPrivacyLabelAndDescription();
            getView().setPrivacyLabel(term.getTitle());
            getView().setPrivacyDescription(term.getDescription(), term.getHighlighted());
            getView().setPrivacyTermId(term.getId());
        }
    }

    /**
     * Uses the same gate as the privacy section, but marketing also gets a checkbox preset from
     * the term's acceptance.
     */
    private void showMarketingTerms(Term term) {
        if (appConfig.isMultipleTermsEnabled() && term != null) {
            getView().showMarketingLabelAndDescription();
            getView().setMarketingLabel(term.getTitle());
            getView().setMarketingDescription(term.getDescription(), term.getHighlighted());
            getView().setMarketingChecked(TermExtKt.isAccepted(term));
            getView().setMarketingCheckBoxLabel(term.getPromptMessage());
            getView().setMarketingTermId(term.getId());
            getView().showMarketingCheckBox();
        }
    }

    /**
     * Only the throwable's message reaches the view. A null message gives no feedback at all, and
     * there is no separate error state.
     */
    private void showError(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null) {
            getView().showMessage(message);
        }
    }

    /**
     * Reports whether the optional privacy and marketing terms appeared, tagged with the sign-up
     * terms source value.
     */
    private void trackTermsAnalytics(boolean privacyPresent, boolean marketingPresent) {
        analytics.trackSourceFlags(analyticsValues.getTermsSourceSignUp(), privacyPresent, marketingPresent);
    }

    // Maps any content flag response to true.
    private static final class AlwaysTrue implements Function {
        /**
         * A single shared instance, since the function keeps no state.
         */
        static final AlwaysTrue INSTANCE = new AlwaysTrue();

        /**
         * Casts the emission to a flag list before discarding it, so a non-list value would throw
         * ClassCastException.
         */
        @Override
        public Object apply(Object o) {
            return alwaysTrue((List<ContentFlag>) o);
        }

        public final boolean alwaysTrue(List<ContentFlag> it) {
            return true;
        }
    }
}
