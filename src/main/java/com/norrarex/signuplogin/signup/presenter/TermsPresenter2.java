/*
 * Drives the sign-up terms screen: it loads terms from TermsApi, fills the view's Yoyo, privacy
 * and marketing sections, controls the Accept button and sends the user's accepted and rejected
 * term ids back. onRetry fetches the terms, shows only the pending ones and reports to analytics
 * which retailer terms are present; updateTermsStates splits the view's choices into two id lists
 * and submits them. Both requests check connectivity first, retry twice and keep their
 * subscriptions in the base presenter's disposable list. An app config flag decides whether the
 * marketing section is shown.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public final class TermsPresenter2 extends BasePresenter
        implements SignUpTermsContract.SignUpTermsPresenter {

  private final SignUpTermsContract.SignUpTermsView view;
  /**
   * Lifecycle events passed to safeAsyncIoLoading together with each request.
   */
  private final Observable<Lifecycle.Event> lifecycle;
  private final LocationStatus connectivity;
  private final TermsApi termsRequester;
  /**
   * Only its terms-v2 flag is read, to choose between the legal layout and the full terms layout.
   */
  private final AppConfigService2 appConfig;
  private final AnalyticsTracker analytics;
  /**
   * Supplies the source value sent with the terms analytics event.
   */
  private final AnalyticsStrings2 analyticsValues;

  public SignUpTermsContract.SignUpTermsView getView() {
    return this.view;
  }

  public Observable<Lifecycle.Event> getLifecycle() {
    return this.lifecycle;
  }

  @Inject
  public TermsPresenter2(SignUpTermsContract.SignUpTermsView view,
                         Observable<Lifecycle.Event> lifecycle,
                         LocationStatus connectivity,
                         TermsApi termsRequester,
                         AppConfigService2 appConfig,
                         AnalyticsTracker analytics,
                         AnalyticsStrings2 analyticsValues) {
    this.view = view;
    this.lifecycle = lifecycle;
    this.connectivity = connectivity;
    this.termsRequester = termsRequester;
    this.appConfig = appConfig;
    this.analytics = analytics;
    this.analyticsValues = analyticsValues;
  }

  /**
   * Each pair holds a term id and whether it was accepted. For example
   * [(3,true),(5,false),(7,true)] gives accepted [3,7] and rejected [5]. Order is kept, a repeated
   * id is added each time it appears, and an empty list still sends a request with two empty
   * lists.
   */
  @Override
  public void updateTermsStates(List<Pair<Integer, Boolean>> termsNewStates) {
    List<Integer> acceptedIds = new ArrayList<>();
    List<Integer> rejectedIds = new ArrayList<>();
    Iterator<Pair<Integer, Boolean>> iterator = termsNewStates.iterator();

    while (iterator.hasNext()) {
      Pair<Integer, Boolean> state = iterator.next();
      // The id is unboxed through Number, so a null id or a null accepted flag throws
      // NullPointerException here.
      int id = ((Number) state.getFirst()).intValue();
      boolean accepted = state.getSecond().booleanValue();
      if (accepted) {
        acceptedIds.add(id);
      } else if (!accepted) {
        rejectedIds.add(id);
      }
    }

    this.submitTermsStates(acceptedIds, rejectedIds);
  }

  /**
   * Sets the header and description text first, then enables Accept.
   */
  @Override
  public void onContinue() {
    this.getView().setHeaderText();
    this.getView().setDescriptionText();
    this.setAcceptEnabled(true);
  }

  @Override
  public void onRetry() {
    if (this.connectivity.isConnected()) {
      // The view is cast to LoadingView, so a view that does not implement it throws
      // ClassCastException. retry(2L) resubscribes after up to two errors, giving at most three
      // attempts before the error reaches showError.
      Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.termsRequester.getTermsV2(), this.getLifecycle(), (LoadingView) this.getView()).retry(2L).subscribe(new Consumer<DataTermsV2>() {
        @Override
        public void accept(DataTermsV2 termsV2) {
          // showTerms gets the full list because it reads the Yoyo accepted state before
          // filtering, while analytics gets only the pending terms.
          showTerms(termsV2.getTerms());
          trackTermsAnalytics(filterPendingTerms(termsV2.getTerms()));
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable it) {
          showError(it);
        }
      });
      // Stored so the subscription can be disposed along with the presenter's other subscriptions.
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
    } else {
      // When offline, no request is made and the view only shows the connectivity error.
      this.getView().showConnectivityError();
    }

  }

  /**
   * Accept follows the consent checkbox directly, replacing whatever showTerms set from the Yoyo
   * term.
   */
  @Override
  public void onConsentChanged(boolean accepted) {
    this.setAcceptEnabled(accepted);
  }

  /**
   * The response body is ignored; any successful reply moves the view to the verification-required
   * state.
   */
  private final void submitTermsStates(List<Integer> acceptedIds, List<Integer> rejectedIds) {
    if (this.connectivity.isConnected()) {
      Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.termsRequester.getTermsV2ByIds(acceptedIds, rejectedIds), this.getLifecycle(), (LoadingView) this.getView()).retry(2L).subscribe(new Consumer<DataTermsV2>() {
        @Override
        public void accept(DataTermsV2 it) {
          getView().showVerificationRequired();
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable it) {
          showError(it);
        }
      });
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
    } else {
      this.getView().showConnectivityError();
    }

  }

  /**
   * The Yoyo accepted state comes from the full list, but display uses only pending terms. If no
   * Yoyo term exists, the Accept button is left as it was. Loading is hidden once the sections
   * are filled.
   */
  private final void showTerms(List<Term> termsList) {
    Boolean yoyoAcceptedState = this.getYoyoAcceptedState(termsList);
    if (yoyoAcceptedState != null) {
      this.setAcceptEnabled(yoyoAcceptedState.booleanValue());
    }

    // With terms v2 only the Yoyo and privacy sections are filled; otherwise marketing is filled
    // too. Both get the pending subset, so a term that is not pending is never shown.
    if (this.appConfig.isTermsV2Enabled()) {
      this.showLegalTerms(this.filterPendingTerms(termsList));
    } else {
      this.showAllTerms(this.filterPendingTerms(termsList));
    }

    this.getView().hideLoading();
  }

  /**
   * Each loop takes the first matching term, so when several terms match, only the first in list
   * order is used.
   */
  private final void showLegalTerms(List<Term> termsList) {
    Iterable<Term> terms = termsList;
    Iterator<Term> iterator = terms.iterator();

    Term found;
    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isYoyoTerms(term)) {
        found = term;
        break;
      }
    }

    Term yoyoTerm = found;
    iterator = terms.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isRetailerPrivacy(term)) {
        found = term;
        break;
      }
    }

    Term privacyTerm = found;
    // The terms container is shown only when a Yoyo term exists. Without one, it is left as it is
    // and the privacy section is filled inside it.
    if (yoyoTerm != null) {
      this.showTermsContainer();
      this.showYoyoTerm(yoyoTerm);
    }

    if (privacyTerm != null) {
      this.showPrivacyTerm(privacyTerm);
    }

  }

  /**
   * Same first-match search as showLegalTerms plus a third pass for the marketing term; each
   * section is filled only if its term was found.
   */
  private final void showAllTerms(List<Term> termsList) {
    Iterable<Term> terms = termsList;
    Iterator<Term> iterator = terms.iterator();

    Term found;
    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isYoyoTerms(term)) {
        found = term;
        break;
      }
    }

    Term yoyoTerm = found;
    iterator = terms.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isRetailerPrivacy(term)) {
        found = term;
        break;
      }
    }

    Term privacyTerm = found;
    iterator = terms.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isRetailerMarketing(term)) {
        found = term;
        break;
      }
    }

    Term marketingTerm = found;
    if (yoyoTerm != null) {
      this.showTermsContainer();
      this.showYoyoTerm(yoyoTerm);
    }

    if (privacyTerm != null) {
      this.showPrivacyTerm(privacyTerm);
    }

    if (marketingTerm != null) {
      this.showMarketingTerm(marketingTerm);
    }

  }

  private final void setAcceptEnabled(boolean enabled) {
    this.getView().setAcceptEnabled(enabled);
  }

  private final void showTermsContainer() {
    this.getView().showTermsContainer();
  }

  /**
   * The checkbox always starts unchecked; the Accept button's state comes separately, from
   * getYoyoAcceptedState and onConsentChanged.
   */
  private final void showYoyoTerm(Term term) {
    this.getView().showTermsLabelAndDescription();
    this.getView().setTermsLabel(term.getTitle());
    this.getView().setTermsDescription(term.getDescription(), term.getHighlighted());
    this.getView().setTermsCheckBoxLabel(term.getPromptMessage());
    this.getView().setTermsTermId(term.getId());
    this.getView().setTermsChecked(false);
    this.getView().showTermsCheckBox();
  }

  private final void showPrivacyTerm(Term term) {
    this.getView().showPrivacyLabelAndDescription();
    this.getView().setPrivacyLabel(term.getTitle());
    this.getView().setPrivacyDescription(term.getDescription(), term.getHighlighted());
    this.getView().setPrivacyTermId(term.getId());
  }

  private final void showMarketingTerm(Term term) {
    this.getView().showMarketingLabelAndDescription();
    this.getView().setMarketingLabel(term.getTitle());
    this.getView().setMarketingDescription(term.getDescription(), term.getHighlighted());
    // Unlike the Yoyo box, the marketing box starts from the term's own accepted state.
    this.getView().setMarketingChecked(TermExtKt.isAccepted(term));
    this.getView().setMarketingCheckBoxLabel(term.getPromptMessage());
    this.getView().setMarketingTermId(term.getId());
    this.getView().showMarketingCheckBox();
  }

  /**
   * An error whose message is null is dropped without any view update.
   */
  private final void showError(Throwable e) {
    String message = e.getMessage();
    if (message != null) {
      this.getView().showMessage(message);
    }

  }

  /**
   * Reports whether a privacy term and a marketing term exist in the given list. With the pending
   * list from onRetry, a pending privacy term and no pending marketing term give (true, false).
   */
  private final void trackTermsAnalytics(List<Term> termsList) {
    Iterable<Term> terms = termsList;
    Iterator<Term> iterator = terms.iterator();

    Term found;
    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isRetailerPrivacy(term)) {
        found = term;
        break;
      }
    }

    boolean hasPrivacy = found != null;
    iterator = terms.iterator();

    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isRetailerMarketing(term)) {
        found = term;
        break;
      }
    }

    boolean hasMarketing = found != null;
    this.analytics.trackSourceFlags(this.analyticsValues.getTermsSourceUpdatePrompt(), hasPrivacy, hasMarketing);
  }

  /**
   * Keeps list order and returns a new ArrayList, so the caller's list is not changed.
   */
  private final List<Term> filterPendingTerms(List<Term> termsList) {
    Iterable<Term> terms = termsList;
    Collection<Term> pendingTerms = new ArrayList<>();
    Iterator<Term> iterator = terms.iterator();

    while (iterator.hasNext()) {
      Term term = iterator.next();
      if (TermExtKt.isPending(term)) {
        pendingTerms.add(term);
      }
    }

    return (List<Term>) pendingTerms;
  }

  /**
   * Returns a three-way result: null when no Yoyo term exists, so showTerms leaves Accept
   * untouched, otherwise that term's accepted flag. Only the first Yoyo term counts.
   */
  private final Boolean getYoyoAcceptedState(List<Term> termsList) {
    Iterable<Term> terms = termsList;
    Iterator<Term> iterator = terms.iterator();

    Term found;
    while (true) {
      if (!iterator.hasNext()) {
        found = null;
        break;
      }

      Term term = iterator.next();
      if (TermExtKt.isYoyoTerms(term)) {
        found = term;
        break;
      }
    }

    Term yoyoTerm = found;
    return yoyoTerm != null ? Boolean.valueOf(TermExtKt.isAccepted(yoyoTerm)) : null;
  }
}
