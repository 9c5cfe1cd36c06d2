/*
 * Holds a voucher list, a lastSeen number and a competition-entry list, fixed at construction,
 * with equals, hashCode and toString all built from those three values. The lists are stored as
 * passed, not copied.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppBadgeDetails {

    private final List<Voucher> vouchers;
    private final long lastSeen;
    private final List<CompetitionEntry> entries;

    /**
     * Both lists must be non-null or construction throws; lastSeen accepts any long.
     */
    public AppBadgeDetails(List<Voucher> vouchers, long lastSeen, List<CompetitionEntry> entries) {
        Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        this.vouchers = vouchers;
        this.lastSeen = lastSeen;
        this.entries = entries;
    }

    public final List<Voucher> getVouchers() {
        return vouchers;
    }

    public final long getLastSeen() {
        return lastSeen;
    }

    public final List<CompetitionEntry> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return "AppBadgeDetails(vouchers=" + this.vouchers + ", lastSeen=" + this.lastSeen + ", entries=" + this.entries + ")";
    }

    @Override
    public int hashCode() {
        List<Voucher> list = this.vouchers;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        long j = this.lastSeen;
        List<CompetitionEntry> entryList = this.entries;
        // Folds the fields in order with multiplier 31; the long is reduced to an int by XOR of
        // its high and low halves, so lastSeen 0x100000002 contributes 1 ^ 2 = 3.
        return ((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + (entryList != null ? entryList.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; otherwise all three fields must match, with
        // the lists compared by their own equals, which for standard List types means the same
        // elements in the same order.
        if (this != other) {
            if (other instanceof AppBadgeDetails) {
                AppBadgeDetails appBadgeDetails = (AppBadgeDetails) other;
                if (Intrinsics.areEqual(this.vouchers, appBadgeDetails.vouchers)) {
                    if ((this.lastSeen == appBadgeDetails.lastSeen) && Intrinsics.areEqual(this.entries, appBadgeDetails.entries)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
