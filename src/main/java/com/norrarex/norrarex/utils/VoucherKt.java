package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.Voucher;

/**
 * A voucher counts as a season ticket when its category equals "season ticket" ignoring case; a
 * null category gives false.
 */
public final class VoucherKt {
    public static final boolean isSeasonTicket(Voucher $this$isSeasonTicket) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$isSeasonTicket, "$this$isSeasonTicket");
        return kotlin.text.StringsKt.equals("season ticket", $this$isSeasonTicket.getCategory(), true);
    }
}
