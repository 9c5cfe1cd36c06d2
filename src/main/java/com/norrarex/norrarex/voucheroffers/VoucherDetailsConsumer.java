/*
 * Receives the zipped voucher-and-user result of loadVouchers. A non-empty list triggers the
 * privacy-term check, is shown with the phone-verification flag and is then recorded as seen. An
 * empty list makes the presenter fetch the retailer privacy term, or show the opt-in prompt when
 * security is off.
 */
package com.norrarex.norrarex.voucheroffers;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.AbTestKt;

import io.reactivex.functions.Consumer;

import java.util.List;

final class VoucherDetailsConsumer<T> implements Consumer<VoucherOffersPresenter.VouchersUserDetails> {
	/**
	 * Retailer id passed by loadVouchers, which handleNewVouchers compares against each voucher's
	 * retailer id.
	 */
	final int position;
	final VoucherOffersPresenter presenter;
	
	@Override
	public void accept(VoucherOffersPresenter.VouchersUserDetails details) {
		List<Voucher> vouchers = details.getVoucher();
		if(!vouchers.isEmpty()) {
			VoucherOffersPresenter.triggerPrivacyCheck(presenter);
			VoucherOffersContract.View2 view = presenter.getView();
			User user = details.getUser();
			// A null user gives false for the phone-verification flag.
			view.showVouchers(details.getVoucher(), (user != null)? AbTestKt.isPhoneVerificationNotVerified(user) : false);
			presenter.handleNewVouchers(position, details.getVoucher());
		}
		else {
			presenter.fetchRetailerPrivacyTerm();
		}
	}
	
	VoucherDetailsConsumer(int position, VoucherOffersPresenter presenter) {
		super();
		this.position = position;
		this.presenter = presenter;
	}
}
