/*
 * Supplies the voucher screen's view and lifecycle stream from DetailedVoucherAlligatorActivity.
 * Its included modules bind the presenter and pull in VoucherMarker. Both provides methods read
 * from the same activity instance.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.voucherredemption.VoucherMarker;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.voucher2.VoucherContract.VoucherPresenter;
import com.norrarex.norrarex.voucher2.VoucherContract.VoucherView;
import com.norrarex.norrarex.voucher2.VoucherDetailPresenter;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = {DetailedVoucherActivityModule.DetailedVoucherBindingModule.class, VoucherMarker.class})
public final class DetailedVoucherActivityModule {

    // The cast throws ClassCastException if the activity does not implement VoucherView.
    @Provides
    public final VoucherView provideView(DetailedVoucherAlligatorActivity activity) {
        return (VoucherView) activity;
    }

    // Unqualified, so it matches any plain Observable<Lifecycle.Event> request in this graph. A second
    // unqualified binding of that type would clash with it.
    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(DetailedVoucherAlligatorActivity activity) {
        return activity.observeEvents();
    }

    @Module
    public interface DetailedVoucherBindingModule {

        /**
         * VoucherDetailPresenter must itself be obtainable in this graph for the binding to
         * resolve.
         */
        @Binds
        VoucherPresenter bindPresenter(VoucherDetailPresenter voucherDetailPresenter);
    }
}
