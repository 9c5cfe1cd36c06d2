/*
 * Joins one emission of a retailer's voucher list and one of the user into a VouchersUserDetails
 * for the zip in loadVouchers; a null list or null user throws in the Kotlin parameter check
 * instead.
 */
package com.norrarex.norrarex.voucheroffers;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class VouchersUserZipper<T1, T2, R> implements BiFunction<List<Voucher>, User, VoucherOffersPresenter.VouchersUserDetails> {
	public static final VouchersUserZipper INSTANCE = new VouchersUserZipper<>();
	
	@Override
	public final VoucherOffersPresenter.VouchersUserDetails apply(List<Voucher> vouchers, User user) {
		Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
		Intrinsics.checkParameterIsNotNull(user, "user");
		return new VoucherOffersPresenter.VouchersUserDetails(vouchers, user);
	}
}
