/*
 * Pairs the voucher apply presenter with its view. The presenter takes the orderings a user wants
 * applied, and either loads the matching vouchers or filters the orderings against a limited
 * selection. It then pushes the result back through one of the two View2 calls: one takes Voucher
 * objects, the other takes VoucherOrdering entries.
 */
package com.norrarex.ordering.voucherapply;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VoucherApplyContract {

    public interface Presenter
            extends com.norrarex.norrarex.mvp.MvpPresenter<VoucherApplyContract.View2> {

        void applyVouchers(@NotNull ArrayList<VoucherOrdering> orderingVoucherListToApply);

        void filterEligibleVouchers(@NotNull ArrayList<Voucher> limitedSelectionVouchers, @NotNull ArrayList<VoucherOrdering> orderingVoucherListToApply);

    }

    public interface View2 extends com.norrarex.norrarex.mvp.Lifecycle {

        void showOrderingVouchers(@NotNull ArrayList<VoucherOrdering> orderingVouchers);

        void showEligibleVouchers(@NotNull List<Voucher> eligibleVouchers);
    }

}
