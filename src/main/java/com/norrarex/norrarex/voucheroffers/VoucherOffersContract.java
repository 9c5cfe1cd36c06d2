/*
 * Pairs the voucher offers presenter with its view. The presenter loads vouchers for a retailer
 * and handles opt-in and share actions. The view shows vouchers, retailer and privacy terms and
 * the opt-in prompt, and inherits error, connectivity, loading and voucher-action handling.
 */
package com.norrarex.norrarex.voucheroffers;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.retailer2.VoucherActionListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherOffersContract {
	
	public interface Presenter extends MvpPresenter<View2> {
		
		void loadVouchers(Integer retailerId);
		
		void onOptInClicked();
		
		void onShareVoucherClicked();
		
		void optInFromPreferenceModal();
	}
	
	public interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView, VoucherActionListener {
		
		void showOptInPrompt();
		
		void showVouchers(List<Voucher> vouchers, boolean phoneVerificationNotVerified);
		
		void showRetailerTerm(Term term);
		
		void showPrivacyTerm(Term term);
		
		final class ViewHelper {
			
			/**
			 * Delegates to the ErrorView defaults; a null error throws in the Kotlin parameter
			 * check before delegation.
			 */
			public static void showError(View2 view, Throwable error) {
				Intrinsics.checkParameterIsNotNull(error, "error");
				ErrorView.ErrorDefaults.handleError(view, error);
			}
		}
	}
}
