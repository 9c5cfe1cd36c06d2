/*
 * Helpers for vouchers. Two predicates test the redemption type, and a missing redemption counts
 * as neither type. formatDuration turns milliseconds into an mm:ss string.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.RedemptionType;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherRedemption;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class VoucherUtilsKt
{
    public static final boolean isTimerRedemption(Voucher isTimerRedemption)
    {
        VoucherRedemption redemption = isTimerRedemption.getRedemption();
        return (redemption != null ? redemption.getType() : null) == RedemptionType.TIMER;
    }

    public static final boolean isQrCodeRedemption(Voucher isQrCodeRedemption)
    {
        VoucherRedemption redemption = isQrCodeRedemption.getRedemption();
        return (redemption != null ? redemption.getType() : null) == RedemptionType.QR_CODE;
    }

    // Formats the minute and second parts of a duration in milliseconds as mm:ss.
    public static final String formatDuration(long j)
    {
        // Minutes within the hour: total minutes minus whole hours. For example, 3,690,000 ms is
        // 61 minutes minus 60, giving 1, so hours never appear in the output.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(j) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(j));
        // Seconds within the minute. For example, 90,500 ms gives 90 minus 60, which is 30, and
        // the leftover milliseconds are truncated.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j));
        Object[] objArr = {Long.valueOf(minutes), Long.valueOf(seconds)};
        // %02d pads each part to two digits, so 1 minute 5 seconds becomes 01:05.
        String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
        return format;
    }
}
