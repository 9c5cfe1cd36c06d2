/*
 * Produces the VoucherView binding by casting the activity through
 * DetailedVoucherActivityModule.provideView. get() calls createView(), which hands the stored
 * module and activity provider to the static overloads. The activity is resolved anew on each call
 * and nothing is cached.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.voucher2.VoucherContract.VoucherView;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedVoucherPresenterFactory implements Factory {
    private DetailedVoucherActivityModule module;
    private Provider<DetailedVoucherAlligatorActivity> activityProvider;

    @Override
    public Object get() {
        return createView();
    }

    public VoucherView createView() {
        return createView(this.module, this.activityProvider);
    }

    public static VoucherView createView(DetailedVoucherActivityModule module,
                                         Provider<DetailedVoucherAlligatorActivity> activityProvider) {
        return createView(module, activityProvider.get());
    }

    public static VoucherView createView(DetailedVoucherActivityModule module,
                                         DetailedVoucherAlligatorActivity activity) {
        // An activity without VoucherView throws ClassCastException inside provideView. A null
        // activity passes the cast and is rejected here with NullPointerException.
        return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
