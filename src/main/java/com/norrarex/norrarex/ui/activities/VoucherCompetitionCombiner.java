/*
 * Joins the voucher list, a last-seen voucher value and the competition entries into
 * AppBadgeDetails for the combineLatest in loadWalletBadge. The middle value may arrive as any
 * Number and is narrowed with longValue, so a fractional value is truncated. updateBadgeCounts
 * compares it with voucher creation times in milliseconds.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.utils.AppBadgeDetails;

import java.util.List;

import io.reactivex.functions.Function3;

final class VoucherCompetitionCombiner implements Function3<List<Voucher>, Number, List<CompetitionEntry>, AppBadgeDetails> {
   public static final VoucherCompetitionCombiner INSTANCE = new VoucherCompetitionCombiner();

   @Override
   public AppBadgeDetails apply(List<Voucher> vouchers, Number lastSeenVouchers, List<CompetitionEntry> entries) {
      return this.combine(vouchers, lastSeenVouchers.longValue(), entries);
   }

   public final AppBadgeDetails combine(List<Voucher> vouchers, long lastSeenVouchers, List<CompetitionEntry> entries) {
      return new AppBadgeDetails(vouchers, lastSeenVouchers, entries);
   }
}
