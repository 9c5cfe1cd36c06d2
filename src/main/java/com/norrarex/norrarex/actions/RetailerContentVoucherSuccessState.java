/*
 * Immutable state holding a list of vouchers, and equality, hashing and text come from that list
 * alone. The list is stored as passed, so later changes the caller makes to it show through
 * getVouchers and change equality and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;
import java.util.Objects;

public final class RetailerContentVoucherSuccessState extends RetailerContentState {

    private final List<Voucher> vouchers;

    public RetailerContentVoucherSuccessState(List<Voucher> vouchers) {
        super(null);
        this.vouchers = vouchers;
    }

    public final List<Voucher> getVouchers() {
        return this.vouchers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerContentVoucherSuccessState)) {
            return false;
        }
        RetailerContentVoucherSuccessState other = (RetailerContentVoucherSuccessState) o;
        // Delegates to List.equals, so two states match when their lists hold equal vouchers in
        // the same order; two null lists also match.
        return Objects.equals(this.vouchers, other.vouchers);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.vouchers);
    }

    @Override
    public String toString() {
        return "RetailerContentVoucherSuccessState(vouchers=" + this.vouchers + ")";
    }
}

/**
 * vouchers loaded successfully
 */
