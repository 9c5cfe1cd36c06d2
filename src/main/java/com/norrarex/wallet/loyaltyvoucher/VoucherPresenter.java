/*
 * Drives one voucher row. bind picks a logo style and an expiry display from the app config and
 * the voucher's timer fields, then sets the retailer and voucher names and the click target. The
 * expiry line ends up as no expiry, a fixed date, or a live countdown. The countdown runs on the
 * CountDownTimer held in countDownTimer, and every expiry-config branch either cancels that timer
 * or replaces it. When the countdown reaches zero, the view is told the voucher expired.
 */
package com.norrarex.wallet.loyaltyvoucher;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.format.DateUtils;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.voucherdetail.VoucherUtilsKt;
import com.norrarex.norrarex.services.AppConfigService2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherPresenter implements VoucherSelectionListener {
    /**
     * The countdown currently driving this row's expiry line, or null. cancelTimer and startTimer
     * replace it, so a row rebound to another voucher through the expiry-config branch does not
     * keep ticking for the old one.
     */
    private CountDownTimer countDownTimer;
    private final VoucherItemContract.VoucherItemView view;
    private final AppConfigService2 appConfig;

    public VoucherPresenter(VoucherItemContract.VoucherItemView view, AppConfigService2 appConfigService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.view = view;
        this.appConfig = appConfigService;
    }

    @Override
    public void reset() {
        VoucherSelectionListener.DefaultImpls.reset(this);
    }

    public final VoucherItemContract.VoucherItemView getView() {
        return view;
    }

    /**
     * Binds the row: logo, then expiry state, then texts and click target.
     */
    @Override
    public void bind(Voucher voucher) {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        // With expiry shown, the logo gets a white background. The four checks below split
        // vouchers by whether they are timer redemptions and whether the relevant date is set, so
        // exactly one of them matches any voucher.
        if (appConfig.shouldShowVoucherExpiryDate()) {
            view.setLogo(voucher.getSecondaryLogoImage(), voucher.getRetailerName());

            if (hasNoExpiry(voucher)) {
                cancelTimer();
                view.showNoExpiry();
            } else if (hasExpiry(voucher)) {
                cancelTimer();
                VoucherItemContract.VoucherItemView voucherItemView = view;
                Date expiresAt = voucher.getExpiresAt();
                if (expiresAt == null)
                    Intrinsics.throwNpe();
                voucherItemView.showExpiryDate(expiresAt);
            } else if (hasTimerNotStarted(voucher)) {
                cancelTimer();
                VoucherItemContract.VoucherItemView voucherItemView = view;
                Date expiresAt = voucher.getExpiresAt();
                if (expiresAt == null)
                    voucherItemView.showNoExpiry();
                else
                    voucherItemView.showExpiryDate(expiresAt);
            } else if (hasTimer(voucher)) {
                startTimer(voucher);
            }
        } else {
            // Without the expiry config, the logo sits on the voucher's primary colour and only
            // expiresAt decides the expiry line; timer fields are not consulted.
            view.setLogoWithColor(voucher.getSecondaryLogoImage(),
                    Integer.valueOf(parseColor(voucher.getPrimaryColor())),
                    voucher.getRetailerName());

            if (voucher.getExpiresAt() != null) {
                VoucherItemContract.VoucherItemView voucherItemView = view;
                Date expiresAt = voucher.getExpiresAt();
                if (expiresAt == null)
                    Intrinsics.throwNpe();
                voucherItemView.showExpiryDate(expiresAt);
            } else {
                view.showNoExpiry();
            }
        }
        view.setLeadText2(voucher.getRetailerName());
        view.setBodyText2(voucher.getName());
        view.setVoucher(voucher);
    }

    // Falls back to black when the colour can't be parsed
    private int parseColor(String hexColorString) {
        try {
            // The colour is stored without the leading hash, e.g. "1A2B3C" becomes "#1A2B3C". A
            // null value becomes "#null", which fails to parse and yields black.
            return Color.parseColor("#" + hexColorString);
        } catch (Exception ignored) {
        }
        return Color.BLACK;
    }

    private boolean hasNoExpiry(Voucher voucher) {
        return !VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getExpiresAt() == null;
    }

    private boolean hasExpiry(Voucher voucher) {
        return !VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getExpiresAt() != null;
    }

    private boolean hasTimerNotStarted(Voucher voucher) {
        return VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
    }

    private boolean hasTimer(Voucher voucher) {
        return VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    private void startTimer(Voucher voucher) {
        Date timerExpiryAt = voucher.getTimerExpiresAt();
        if (timerExpiryAt != null) {
            // A countdown already past at bind time shows the expired state with false. Unlike
            // onFinish, this does not make the view ask the listener to retry.
            if (timerExpiryAt.before(new Date())) {
                cancelTimer();
                view.setExpired(false);
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The duration is the time left right now, ticking once a second. For example, an
                // end 90 s ahead gives a 90000 ms timer; each tick passes the remaining ms to
                // formatDuration, and the finish reports expiry with true.
                countDownTimer = new CountDownTimer(timerExpiryAt.getTime() - new Date().getTime(), DateUtils.SECOND_IN_MILLIS) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        view.showTimeRemaining(VoucherUtilsKt.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        view.setExpired(true);
                    }
                };
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        }
    }
}
