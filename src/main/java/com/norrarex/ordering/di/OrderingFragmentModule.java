/*
 * Supplies the voucher prompt screen's collaborators: the OrderingActivity as its navigator, the
 * AddNotesFragment as the View2 view, and a VoucherPromptPresenter bound to that same fragment.
 * OrderingActivity and AddNotesFragment must already be bound in the installing component.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.voucherprompt.VoucherPromptContract;
import com.norrarex.ordering.voucherprompt.VoucherPromptPresenter;
import com.norrarex.ordering.ui.AddNotesFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class OrderingFragmentModule {

    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }

    @Provides
    public final VoucherPromptContract.View2 provideView(AddNotesFragment fragment) {
        return (VoucherPromptContract.View2) fragment;
    }

    /**
     * Each injection creates a new presenter wired to the fragment as its view and to the event
     * stream observeEvents() returns at that moment.
     */
    @Provides
    public final VoucherPromptContract.Presenter providePresenter(AddNotesFragment fragment) {
        return (VoucherPromptContract.Presenter) new VoucherPromptPresenter((VoucherPromptContract.View2) fragment, fragment.observeEvents());
    }
}
