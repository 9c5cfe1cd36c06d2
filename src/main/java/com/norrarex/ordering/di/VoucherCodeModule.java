package com.norrarex.ordering.di;

import com.norrarex.ordering.voucherapply.VoucherApplyContract;
import com.norrarex.ordering.voucherapply.VoucherApplyPresenter;
import com.norrarex.ordering.ui.ApplyVouchersFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.VoucherSelectionListener;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.crashreporting.CrashReporter;

import dagger.Module;
import dagger.Provides;

/**
 * The Class VoucherCodeModule
 */
@Module
public final class VoucherCodeModule {

    /**
     * Provide voucher code presenter voucher apply contract . presenter.
     *
     * @param fragment             the fragment
     * @param voucherCodeInteractor the voucher code interactor
     * @param crashlyticsService   the crashlytics service
     * @return the voucher apply contract . presenter
     */
    @Provides
    public VoucherApplyContract.Presenter provideVoucherCodePresenter(ApplyVouchersFragment fragment, VoucherRepository voucherCodeInteractor,
                                                                      CrashReporter crashlyticsService) {
        // Builds a new VoucherApplyPresenter per call. The fragment is both the view and the event
        // source, through observeEvents() read here at injection time. The repository and crash
        // reporter are passed straight through.
        return new VoucherApplyPresenter(fragment, fragment.observeEvents(), voucherCodeInteractor, crashlyticsService);
    }

    /**
     * Provide voucher code screen voucher selection listener.
     *
     * @param fragment the fragment
     * @return the voucher selection listener
     */
    @Provides
    public VoucherSelectionListener provideVoucherCodeScreen(ApplyVouchersFragment fragment) {
        // The fragment itself serves as the VoucherSelectionListener, so listener callbacks and
        // presenter view calls reach the same object.
        return fragment;
    }

    /**
     * Provide activity view ordering activity interface.
     *
     * @param activity the activity
     * @return the ordering activity interface
     */
    @Provides
    public OrderingActivityInterface provideActivityView(OrderingActivity activity) {
        return activity;
    }
}
