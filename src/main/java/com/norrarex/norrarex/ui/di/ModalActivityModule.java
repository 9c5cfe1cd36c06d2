/*
 * Binds ModalActivity as the ModalView and as the source of lifecycle events, and maps
 * ModalPresenter to ShareVoucherPresenterImpl through the included binding interface, so
 * installing this module installs all three bindings.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.presenter.sharevoucher.ShareVoucherPresenterImpl;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.ModalContracts;

import dagger.Binds;
import dagger.Provides;
import io.reactivex.Observable;

@dagger.Module(includes = ModalActivityModule.ModalActivityBindingModule.class)
public final class ModalActivityModule {
    @Provides
    public final ModalContracts.ModalView provideActivityView(ModalActivity activity) {
        return activity;
    }

    @Provides
    public final Observable<Event> provideLifecycleObservable(ModalActivity activity) {
        // The stream is read from the activity each time it is provided.
        return activity.observeEvents();
    }

    @dagger.Module
    public interface ModalActivityBindingModule {
        /**
         * Every ModalPresenter request constructs ShareVoucherPresenterImpl, so that class must be
         * injectable in this graph.
         */
        @Binds
        ModalContracts.ModalPresenter bindModalPresenter(ShareVoucherPresenterImpl presenter);
    }
}
