/*
 * Drives the wallet screen: it shows the first redeemed voucher, computes badge counts from cached
 * vouchers and competition entries, and runs the marketing opt-in flow. Each fetch is wrapped with
 * the view's lifecycle stream through safeAsyncIo or safeAsyncIoLoading, and the resulting
 * Disposable is added to the base presenter's disposables. The opt-in steps share state through
 * lastCheckTime: promptOptIn stores a found content flag's id there and setOptInFlag later passes
 * it to getContentFlags. Results reach the screen only through WalletView calls, and loadVouchers
 * and optInMarketing also drive the view as a LoadingView.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AppBadgeDetails;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WalletPresenterImpl extends BasePresenter implements WalletPresenter {
    public static final WalletPresenterImpl.Companion Companion = new WalletPresenterImpl.Companion(
            null);

    private final AnalyticsTracker analytics;

    private final AnalyticsStrings2 analyticsStrings;

    private final ContentFlagDataSource contentFlagInteractor;

    private final ExperimentService experimentService;

    private final AppDataSource homeActivityInteractor;

    private final WalletRepository interactor;

    /**
     * Lifecycle events from the view; every subscription here is built with this stream.
     */
    private final Observable<Lifecycle.Event> lifecycle;

    /**
     * Starts at -1 in the constructor and is replaced by the id of the transaction-confirmation
     * content flag once promptOptIn finds one; setOptInFlag reads it as the argument to
     * getContentFlags.
     */
    private long lastCheckTime;

    private final SessionStore securePreferences;

    private final KeyValueStore sharedPreferenceService;

    private final TermsApi termsRequester;

    private final PreferenceGateway userPreferenceInteractor;

    private final VoucherRepository voucherInteractor;

    private final WalletView view;

    /**
     * These static accessors let the anonymous consumers below reach private members; each one
     * reads or writes exactly one field or calls applyCounts.
     */
    public static final KeyValueStore access$getSharedPreferenceService$p(
            WalletPresenterImpl presenter) {
        return presenter.sharedPreferenceService;
    }

    public static final void access$setLastCheckTime$p(WalletPresenterImpl presenter,
            long lastCheckTime) {
        presenter.lastCheckTime = lastCheckTime;
    }

    public static final void access$applyCounts(WalletPresenterImpl presenter,
            AppBadgeDetails counts) {
        presenter.applyCounts(counts);
    }

    public static final AnalyticsTracker access$getAnalytics$p(WalletPresenterImpl presenter) {
        return presenter.analytics;
    }

    public static final AnalyticsStrings2 access$getAnalyticsStrings$p(
            WalletPresenterImpl presenter) {
        return presenter.analyticsStrings;
    }

    public WalletView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Inject
    public WalletPresenterImpl(WalletView view,
            Observable<Lifecycle.Event> lifecycle, WalletRepository interactor,
            AnalyticsTracker analytics,
            KeyValueStore sharedPreferenceService,
            PreferenceGateway userPreferenceInteractor,
            ContentFlagDataSource contentFlagInteractor,
            ExperimentService experimentService,
            VoucherRepository voucherInteractor,
            AppDataSource homeActivityInteractor,
            SessionStore securePreferences,
            AnalyticsStrings2 analyticsStrings,
            TermsApi termsRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
        this.analytics = analytics;
        this.sharedPreferenceService = sharedPreferenceService;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.contentFlagInteractor = contentFlagInteractor;
        this.experimentService = experimentService;
        this.voucherInteractor = voucherInteractor;
        this.homeActivityInteractor = homeActivityInteractor;
        this.securePreferences = securePreferences;
        this.analyticsStrings = analyticsStrings;
        this.termsRequester = termsRequester;
        this.lastCheckTime = -1L;
    }

    @Override
    public void subscribeToCounts() {
        // With the badge count experiment off, nothing is subscribed and the view gets no count
        // calls at all.
        if (this.experimentService.isBadgeCountEnabled()) {
            // combineLatest emits nothing until the cached vouchers, the second source (read by
            // the combiner as the last-seen time) and the competition entries have each produced a
            // value, then emits again on every change to any of them.
            Observable combine = BehaviorSubject.combineLatest(
                    this.homeActivityInteractor.getVouchers(),
                    this.voucherInteractor.getVoucherCount(),
                    this.homeActivityInteractor
                            .getCompetitionEntriesSubject(),
                    VouchersCountsCombiner.INSTANCE);
            // Errors go to EmptyErrorConsumer, so a failure in any source stops badge updates
            // without telling the view.
            Disposable sub = ObservableExtensionsKt.safeAsyncIo(combine, this.getLifecycle())
                    .subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    this.onCounts((AppBadgeDetails) value);
                }

                public final void onCounts(AppBadgeDetails it) {
                    WalletPresenterImpl.access$applyCounts(WalletPresenterImpl.this, it);
                }
            }, EmptyErrorConsumer.INSTANCE);
            this.getDisposables().add(sub);
        }
    }

    // Vouchers created after the last-seen time count as unseen; entries never opened count as new.
    private void applyCounts(AppBadgeDetails counts) {
        Iterable vouchers = counts.getVouchers();
        Collection unseenVouchers = new ArrayList();
        for (Object element : vouchers) {
            Voucher voucher = (Voucher) element;
            Date createdAt = voucher.getCreatedAt();
            long createdTime;
            // A voucher with no creation date is treated as created at time 0, so it counts as
            // unseen only if lastSeen is negative.
            if (createdAt != null) {
                createdTime = createdAt.getTime();
            } else {
                createdTime = 0L;
            }

            // Strictly greater, so a voucher created at exactly the last-seen time counts as seen.
            if (createdTime > counts.getLastSeen()) {
                unseenVouchers.add(element);
            }
        }

        int unseenCount = unseenVouchers.size();
        Iterable entries = counts.getEntries();
        Collection unopenedEntries = new ArrayList();
        for (Object element : entries) {
            CompetitionEntry entry = (CompetitionEntry) element;
            if (entry.getOpenedAt() == null) {
                unopenedEntries.add(element);
            }
        }

        int unopenedCount = unopenedEntries.size();
        // Example: lastSeen 1000, vouchers created at 1500, 900 and null, and two unopened entries
        // give unseenCount 1 and unopenedCount 2, so the view gets showVoucherCount(1, 3); with no
        // unseen vouchers it gets showCompetitionCount(2) instead, and showCompetitionCount(0)
        // when nothing is unopened.
        if (unseenCount > 0) {
            this.getView().showVoucherCount(unseenCount, unopenedCount + unseenCount);
        } else {
            this.getView().showCompetitionCount(unopenedCount);
        }
    }

    @Override
    public void checkDateForOptIn(Date date) {
        // getDaysAgo turns the date into an int day count; analytics records both whether that
        // count is under 30 and the count itself.
        final int days = DateUtilsKt.getDaysAgo(date);
        this.analytics.trackFlagCount(days < 30, days);
        // Example: a date 10 days ago tracks (true, 10) and runs promptOptIn; a date 30 or more
        // days ago tracks false and nothing is shown.
        if (days < 30) {
            this.promptOptIn(date);
        }
    }

    private void promptOptIn(final Date date) {
        // Without the ptc_opt_in_flag preference the view shows the opt-in prompt at once; with
        // it, the content flags and terms are fetched first.
        if (this.userPreferenceInteractor.isPreferenceEnabled("ptc_opt_in_flag")) {
            // zip pairs one content flags list with one terms list; take(1) below keeps only the
            // first pair.
            Observable obs = Observable.zip(
                    ContentFlagDataSource.ContentFlagDataSourceDefaults.getContentFlags(
                            this.contentFlagInteractor, false, 1, null),
                    this.termsRequester.getTermsList(), FlagsAndTermsCombiner.INSTANCE);
            Disposable sub = ObservableExtensionsKt.safeAsyncIo(obs, this.getLifecycle()).take(1L)
                    .subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    this.onFlagsAndTerms((Pair) value);
                }

                public final void onFlagsAndTerms(Pair flagsAndTerms) {
                    Iterable flags = (Iterable) flagsAndTerms.getFirst();
                    Iterator iterator = flags.iterator();

                    Object found;
                    // Linear search for the first flag named
                    // preferences-transaction-confirmation-seen; found ends up null when none
                    // matches, including for an empty list.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object element = iterator.next();
                            ContentFlag candidate = (ContentFlag) element;
                            if (!Intrinsics.areEqual(candidate.getName(),
                                    "preferences-transaction-confirmation-seen")) {
                                continue;
                            }

                            found = element;
                            break;
                        }

                        found = null;
                        break;
                    }

                    ContentFlag flag = (ContentFlag) found;
                    Iterable terms = (Iterable) flagsAndTerms.getSecond();
                    iterator = terms.iterator();

                    // The same search over the terms, keeping the first one that
                    // TermExtKt.isRetailerPrivacy accepts, or null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object element = iterator.next();
                            Term candidate = (Term) element;
                            if (!TermExtKt.isRetailerPrivacy(candidate)) {
                                continue;
                            }

                            found = element;
                            break;
                        }

                        found = null;
                        break;
                    }

                    Term term = (Term) found;
                    // Only a found flag leads anywhere: its id becomes lastCheckTime and the term
                    // is shown, even when term is null; with no flag the view gets no call at all.
                    if (flag != null) {
                        WalletPresenterImpl.access$setLastCheckTime$p(WalletPresenterImpl.this,
                                flag.getId());
                        WalletPresenterImpl.this.getView().showTerm(term);
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object value) {
                    this.onError((Throwable) value);
                }

                // A failure in either fetch falls back to the plain opt-in prompt for the original
                // date.
                public final void onError(Throwable it) {
                    WalletPresenterImpl.this.getView().showOptInPrompt(date);
                }
            });
            this.getDisposables().add(sub);
        } else {
            this.getView().showOptInPrompt(date);
        }

    }

    @Override
    public void saveOptInTime() {
        // Writes the current time in epoch milliseconds through setLastSeenVoucher on the session
        // store.
        this.securePreferences.setLastSeenVoucher((new Date()).getTime());
    }

    @Override
    public void loadVouchers() {
        // Fetches redeemed vouchers while the view shows loading; take(1) ends the subscription
        // after the first list, although the repository stream keeps emitting cache updates.
        Disposable sub = ObservableExtensionsKt.safeAsyncIoLoading(this.interactor
                        .getRedeemedVouchers(), this.getLifecycle(),
                (LoadingView) this.getView()).take(1L).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.onVouchers((List) value);
            }

            public final void onVouchers(List<Voucher> vouchers) {
                // Only the first voucher is shown; an empty list leaves the view unchanged.
                Voucher voucher = kotlin.collections.CollectionsKt.firstOrNull(vouchers);
                if (voucher != null) {
                    WalletPresenterImpl.this.getView().showVoucher(voucher);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                this.onError((Throwable) value);
            }

            public final void onError(Throwable it) {
                String message = it.getMessage();
                // An error without a message is dropped, so showMessage is called only when there
                // is text to display.
                if (message != null) {
                    WalletPresenterImpl.this.getView().showMessage(
                            message);
                }

            }
        });
        this.getDisposables().add(sub);
    }

    @Override
    public void setOptInFlag() {
        // Requests content flags with lastCheckTime, which is still -1 unless promptOptIn found
        // the confirmation flag earlier.
        Disposable sub = ObservableExtensionsKt.safeAsyncIo(this.contentFlagInteractor
                .getContentFlags(this.lastCheckTime), this.getLifecycle()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.onContentFlags((List) value);
            }

            public final void onContentFlags(List<ContentFlag> flags) {
                // The returned flags are not inspected: every successful emission sets
                // ptc_opt_in_flag to true, and without take(1) each later emission writes it
                // again.
                WalletPresenterImpl.access$getSharedPreferenceService$p(WalletPresenterImpl.this)
                    .putBoolean("ptc_opt_in_flag", true);
            }
        }, OptInFlagErrorConsumer.INSTANCE);
        this.getDisposables().add(sub);
    }

    @Override
    public void optInMarketing() {
        // Sends the marketing opt-in while the view shows loading; success records a screen view
        // named by the first-transaction analytics string, and failure goes to the view's
        // showError.
        Disposable sub = ObservableExtensionsKt.safeAsyncIoLoading(this.userPreferenceInteractor
                        .optInMarketing(), this.getLifecycle(),
                (LoadingView) this.getView()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.onMarketingOptIn((DataMarketingOptIn) value);
            }

            public final void onMarketingOptIn(DataMarketingOptIn it) {
                WalletPresenterImpl.access$getAnalytics$p(WalletPresenterImpl.this)
                    .trackScreen(WalletPresenterImpl
                        .access$getAnalyticsStrings$p(WalletPresenterImpl.this)
                        .getFirstTransaction());
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                this.onError((Throwable) value);
            }

            public final void onError(Throwable it) {
                WalletView view = WalletPresenterImpl.this.getView();
                view.showError(it);
            }
        });
        this.getDisposables().add(sub);
    }

    /**
     * Empty companion holder; the public constructor that takes a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
