/*
 * Drives a single voucher's detail screen by pushing voucher fields to a VoucherView according to
 * AppConfig flags, and loads data through VoucherRepository. initializeUI stores the voucher that
 * refresh, updateTimer and the analytics call later read, so it must receive a non-null voucher
 * before they run. Network loads go through safeAsyncIoLoading, which is tied to the lifecycle
 * stream and the loading view, and their disposables join getDisposables(); the countdown
 * subscription is kept apart in timerDisposable. loadVoucher falls back to scanning the full
 * voucher list when the single-voucher load fails with a NullPointerException, and logs a
 * non-fatal report if the id is still not found.
 */
package com.norrarex.norrarex.voucher2;

import com.norrarex.lib.io.model.yoyo.RedemptionType;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherRedemption;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.crashreporting.CrashReporter;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfig;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.voucherdetail.VoucherUtilsKt;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherDetailPresenter extends BasePresenter implements VoucherContract.VoucherPresenter
{
    private final VoucherContract.VoucherView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final KeyValueStore preferenceService;
    private final AnalyticsTracker analytics;
    private final AppConfig appConfigService;
    private final VoucherRepository voucherInteractor;
    private final CrashReporter crashlyticsService;
    /**
     * Public and mutable; it stays null until initializeUI receives a voucher, and refresh,
     * updateTimer and trackVoucherViewed read it.
     */
    public Voucher voucher;
    /**
     * Holds the current countdown so that a later startTimer call disposes the previous one before
     * starting another.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    @Inject
    public VoucherDetailPresenter(VoucherContract.VoucherView view, Observable<Lifecycle.Event> event, KeyValueStore preferenceService,
                                  AnalyticsTracker analyticsTracker, AppConfig appConfigService, VoucherRepository voucherRepository, CrashReporter crashReporter)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(event, "lifecycle");
        Intrinsics.checkParameterIsNotNull(preferenceService, "preferenceService");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analytics");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(voucherRepository, "voucherInteractor");
        Intrinsics.checkParameterIsNotNull(crashReporter, "crashlyticsServiceInterface");

        this.view = view;
        this.lifecycle = event;
        this.preferenceService = preferenceService;
        this.analytics = analyticsTracker;
        this.appConfigService = appConfigService;
        this.voucherInteractor = voucherRepository;
        this.crashlyticsService = crashReporter;
    }

    public VoucherContract.VoucherView getView()
    {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle()
    {
        return lifecycle;
    }

    @Override
    public void initializeUI(Voucher voucher, boolean barcodeVisible, boolean emptyStateVisible)
    {
        // Runs even when voucher is null: it hides the barcode when isBarcodeHidden is set, and
        // shows the redeemed state otherwise.
        updateScreenBrightness();

        if (voucher != null)
        {
            // Must be assigned before trackVoucherViewed, which reads the retailer id from this
            // field rather than from the parameter.
            this.voucher = voucher;

            trackVoucherViewed();

            // The secondary-logo flag wins when both logo flags are on; with neither flag set the
            // logo is hidden.
            if (appConfigService.isSecondaryLogoEnabled())
            {
                getView().showDetailPair(voucher.getSecondaryLogoImage(), voucher.getRetailerName());
            }
            else if (appConfigService.isBrandedLogoEnabled())
            {
                getView().showRedemptionInfo(voucher.getSecondaryLogoImage(), voucher.getPrimaryColor(), voucher.getRetailerName());
            }
            else
            {
                getView().hideRetailerLogo();
            }

            getView().showStatus(voucher.getName());
            getView().showCode(voucher.getTerms());

            if (appConfigService.isRedemptionDetailsEnabled())
            {
                getView().hideVoucherDetails();

                // At most one branch runs, in this order, and a voucher that is neither a QR-code
                // nor a timer redemption matches none. A timer voucher with no timer expiry shows
                // its plain expiresAt date; only one with a timer expiry starts the countdown.
                if (isStandardWithoutExpiry(voucher))
                {
                    getView().showRetry();
                }
                else if (isStandardWithExpiry(voucher))
                {
                    getView().showDate(voucher.getExpiresAt());
                }
                else if (isTimerWithoutExpiry(voucher))
                {
                    getView().showDate(voucher.getExpiresAt());
                }
                else if (isTimerWithExpiry(voucher))
                {
                    startTimer(voucher);
                }
            }
            else
            {
                getView().showImage(voucher.getSecondaryAssetUrl());
                getView().showDateRange(voucher.getExpiresAt(), voucher.getEventDate());
            }

            // Shown for every non-null voucher whatever the flags, and the redeem button is hidden
            // each time.
            getView().showVoucher(voucher);
            getView().showVoucherTitle(voucher);
            getView().showProgress(voucher.getHasRedemptionLimit(), voucher.getRedemptionsLeft(), voucher.getMaxRedemptions());
            getView().hideRedeemButton();

            if (barcodeVisible)
            {
                getView().showBarcode();
            }

            if (emptyStateVisible)
            {
                getView().showEmptyState();
            }

            this.voucher = voucher;
        }

        // Called outside the null check, so with a null argument it works on whatever voucher an
        // earlier call stored and throws if none was stored while redemption details are enabled.
        updateTimer();
    }

    /**
     * With redemption details enabled it always shows the expired state first, then adds the
     * countdown only if isFutureLocalTime reports the timer expiry as ahead. Without that flag it
     * shows the active state.
     */
    private void updateTimer()
    {
        if (appConfigService.isRedemptionDetailsEnabled())
        {
            getView().showExpired();

            if (DateUtilsKt.isFutureLocalTime(voucher.getTimerExpiresAt()))
            {
                getView().showCountdown();
            }
        }
        else
        {
            getView().showActive();
        }
    }

    private void updateScreenBrightness()
    {
        if (appConfigService.isBarcodeHidden())
        {
            getView().hideBarcode();
        }
        else
        {
            getView().showRedeemed();
        }
    }

    private void trackVoucherViewed()
    {
        // Reports the screen name together with the stored voucher's retailer id.
        analytics.trackScreenView("Voucher Detail", voucher.getRetailerId());
    }

    @Override
    public void displayVoucher(Voucher voucher)
    {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");

        // Fetches a code string for the voucher id while the view shows loading. On success the
        // voucher and string go to dispatchShare; failures reach the view's showError through
        // FunctionConsumer and ErrorHandlerReference.
        Observable<String> observable = voucherInteractor.getVoucherCode(voucher.getId());

        io.reactivex.disposables.Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(observable, getLifecycle(), (LoadingView) getView())
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object o)
                    {
                        shareLinkReady((String) o);
                    }

                    public final void shareLinkReady(String shareLink)
                    {
                        // Uses the voucher passed to displayVoucher, not the stored field.
                        dispatchShare(voucher, shareLink);
                    }
                }, new FunctionConsumer(new ErrorHandlerReference(getView())));

        getDisposables().add(disposable);
    }

    @Override
    public void refresh()
    {
        // Reads the stored voucher, so it throws if initializeUI has not stored one. A timer
        // redemption with no timer expiry shows the terms; every other case, including a null
        // redemption, shows the image.
        VoucherRedemption redemption = voucher.getRedemption();

        if ((redemption != null ? redemption.getType() : null) == RedemptionType.TIMER && voucher.getTimerExpiresAt() == null)
        {
            getView().showVoucherTerms(voucher);
        }
        else
        {
            getView().showVoucherImage(voucher);
        }
    }

    private final void dispatchShare(Voucher voucher, String shareLink)
    {
        // Example: a limit with 3 of 5 redemptions left goes to redeem, while 1 left or a maximum
        // of 1 falls through. After that, the plain share runs unless the stored click flag reads
        // true; once initialize has set it, the share is tracked and shown as a detail triple.
        if (voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1)
        {
            getView().onVoucherRedeem(voucher, shareLink);
        }
        else if (!preferenceService.getBoolean("yoyo_share_voucher_click"))
        {
            getView().onVoucherShare(voucher, shareLink);
        }
        else
        {
            trackShareWithFriend();

            getView().showDetailTriple(voucher.getName(), voucher.getRetailerName(), shareLink);
        }
    }

    private final void trackShareWithFriend()
    {
        analytics.trackMessage("Share With a Friend");
    }

    @Override
    public void initialize()
    {
        // Sets the flag that dispatchShare reads, which switches later shares from onVoucherShare
        // to the tracked showDetailTriple path.
        preferenceService.putBoolean("yoyo_share_voucher_click", true);
    }

    private final void startTimer(Voucher voucher)
    {
        // A null timer expiry does nothing, and one already in the past hides the retry state at
        // once.
        Date timer = voucher.getTimerExpiresAt();

        if (timer != null)
        {
            if (timer.before(new Date()))
            {
                getView().hideRetry();
            }
            else
            {
                // Counts down the remaining milliseconds in 1000 ms steps; an expiry 90 s ahead
                // gives 90000. Errors are ignored, and completion hides the same way as the
                // expired case. It is not in getDisposables(), which the screen empties when it
                // stops and nothing restarts, so it runs on until the screen is destroyed.
                if (timerDisposable != null)
                {
                    timerDisposable.dispose();
                }

                // The remaining time is computed once from the clock at this moment, and each tick
                // only formats the value the repository emits.
                timerDisposable = ObservableExtensionsKt.unsubscribeOnDestroy(voucherInteractor
                        .startCountdown(timer.getTime() - new Date().getTime(), 1000L), getLifecycle())
                        .subscribe(new Consumer()
                        {
                            @Override
                            public void accept(Object o)
                            {
                                onTick((Long) o);
                            }

                            public final void onTick(Long it)
                            {
                                // Each tick is turned into duration text by formatDuration and
                                // passed to showError.
                                getView().showError(VoucherUtilsKt.formatDuration(it));
                            }
                        }, IgnoreErrorConsumer.INSTANCE, new io.reactivex.functions.Action()
                        {
                            @Override
                            public void run()
                            {
                                getView().hideRetry();
                            }
                        });
            }
        }
    }

    /**
     * These four predicates split QR-code from timer redemptions, testing expiresAt for QR-code
     * vouchers but timerExpiresAt for timer vouchers.
     */
    private final boolean isStandardWithoutExpiry(Voucher voucher)
    {
        return VoucherUtilsKt.isQrCodeRedemption(voucher) && voucher.getExpiresAt() == null;
    }

    private final boolean isStandardWithExpiry(Voucher voucher)
    {
        return VoucherUtilsKt.isQrCodeRedemption(voucher) && voucher.getExpiresAt() != null;
    }

    private final boolean isTimerWithoutExpiry(Voucher voucher)
    {
        return VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
    }

    private final boolean isTimerWithExpiry(Voucher voucher)
    {
        return VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
    }

    @Override
    public void loadVoucher(long voucherId)
    {
        // A null result shows nothing. Only a NullPointerException triggers the list fallback;
        // other errors are shown on the view.
        io.reactivex.disposables.Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(voucherInteractor.getVoucher(voucherId), getLifecycle(), (LoadingView) getView())
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object o)
                    {
                        handleVoucher((Voucher) o);
                    }

                    // A loaded voucher goes to showVoucherBarcode; the error consumer below passes
                    // voucherId on, so the fallback can search by it.
                    public final void handleVoucher(Voucher it)
                    {
                        if (it != null)
                        {
                            getView().showVoucherBarcode(it);
                        }
                    }
                }, new Consumer()
                {
                    @Override
                    public void accept(Object o)
                    {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable it)
                    {
                        fallbackIfMissing(it, voucherId);
                    }
                });

        getDisposables().add(disposable);
    }

    /**
     * Requests the voucher list with false and keeps the first entry whose id matches. For
     * example, id 42 in a list with ids 7 and 42 selects the second. If nothing matches, a
     * non-fatal report is logged rather than an error shown on the view.
     */
    private void loadVoucherFromList(final long voucherId)
    {
        io.reactivex.disposables.Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(voucherInteractor.getVouchers(false), getLifecycle(), (LoadingView) getView())
                .subscribe(new Consumer()
                {
                    @Override
                    public void accept(Object o)
                    {
                        handleVouchers((List<Voucher>) o);
                    }

                    public final void handleVouchers(List<Voucher> it)
                    {
                        Voucher voucher = null;

                        // Expects a non-null list; an empty list falls straight through to
                        // logMissingVoucher.
                        for (Voucher candidate : it)
                        {
                            if (candidate.getId() == voucherId)
                            {
                                voucher = candidate;
                                break;
                            }
                        }

                        if (voucher != null)
                        {
                            getView().showVoucherBarcode(voucher);
                        }
                        else
                        {
                            logMissingVoucher(voucherId);
                        }
                    }
                }, new Consumer()
                {
                    @Override
                    public void accept(Object o)
                    {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable it)
                    {
                        // Errors from the list load are shown on the view and never retried.
                        getView().showError(it);
                    }
                });

        getDisposables().add(disposable);
    }

    //Fallback
    private final void fallbackIfMissing(Throwable throwable, long voucherId)
    {
        // Only NullPointerException is treated as a missing voucher. Any other throwable is
        // shown on the view.
        if (throwable instanceof NullPointerException)
        {
            loadVoucherFromList(voucherId);
        }
        else
        {
            getView().showError(throwable);
        }
    }

    private final void logMissingVoucher(long voucherId)
    {
        // The log line and the non-fatal record carry the same text with the id appended, for
        // example ending in ":42".
        crashlyticsService.logMessage("Detailed Vouchers. Eligible Voucher Not Found:" + voucherId);
        crashlyticsService.recordNonFatal("Detailed Vouchers. Eligible Voucher Not Found:" + voucherId);
    }
}
