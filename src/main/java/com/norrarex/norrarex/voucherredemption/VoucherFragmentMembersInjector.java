/*
 * Injects the voucher presenter into a RedeemVoucherBottomSheet by reading it from a provider and
 * assigning it through a static setter.
 */
package com.norrarex.norrarex.voucherredemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherFragmentMembersInjector implements MembersInjector {

    private Provider<VoucherContract.Presenter> presenter;

    @Override
    public void injectMembers(Object object) {
        // The argument must be a RedeemVoucherBottomSheet, or the cast throws ClassCastException.
        injectFields((RedeemVoucherBottomSheet) object);
    }

    public void injectFields(RedeemVoucherBottomSheet redeemVoucherBottomSheet) {
        setPresenter(redeemVoucherBottomSheet, presenter.get());
    }

    public static void setPresenter(RedeemVoucherBottomSheet redeemVoucherBottomSheet, VoucherContract.Presenter redeemPresenter) {
        redeemVoucherBottomSheet.presenter = redeemPresenter;
    }
}
