package com.norrarex.ordering.di;

import com.norrarex.ordering.vouchercode.VoucherCodeContract;
import com.norrarex.ordering.vouchercode.VoucherCodePresenter;
import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;

/**
 * The Class OrderingPresenterModule
 */
@Module
public final class OrderingPresenterModule {

    /**
     * Provide presenter voucher code contract . presenter.
     *
     * @param fragment the fragment
     * @return the voucher code contract . presenter
     */
    @Provides
    public VoucherCodeContract.Presenter providePresenter(AllergenInfoFragment fragment) {
        // Builds a new VoucherCodePresenter on every call. observeEvents() is called here, at
        // injection time, so the fragment must be able to return its event stream before the
        // presenter exists.
        return new VoucherCodePresenter(fragment, fragment.observeEvents());
    }

    /**
     * Provide fragment voucher code contract . view 2.
     *
     * @param fragment the fragment
     * @return the voucher code contract . view 2
     */
    @Provides
    public VoucherCodeContract.View2 provideFragmentView(AllergenInfoFragment fragment) {
        // Returns the fragment itself, the same object the presenter above receives as its view.
        return fragment;
    }

    /**
     * Provide activity ordering activity interface.
     *
     * @param activity the activity
     * @return the ordering activity interface
     */
    @Provides
    public OrderingActivityInterface provideActivityView(OrderingActivity activity) {
        return activity;
    }
}
