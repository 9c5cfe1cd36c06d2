/*
 * Wires the entry activity's deep-link screen: the activity serves as the DeepLinkView and as the
 * source of lifecycle events. The included binding module maps the presenter interface to
 * DeepLinkTrackingPresenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkPresenter;
import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkView;
import com.norrarex.norrarex.deeplink.DeepLinkTrackingPresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = EntryModule.EntryBindingModule.class)
public final class EntryModule {

    @Module
    public interface EntryBindingModule {
        @Binds
        public DeepLinkPresenter bindEntryView(DeepLinkTrackingPresenter entryPresenter);
    }

    /**
     * The cast throws ClassCastException at provide time if the activity does not implement
     * DeepLinkView.
     */
    @Provides
    public final DeepLinkView provideEntryView(EntryActivity activity) {
        return (DeepLinkView) activity;
    }

    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideEntryObservable(EntryActivity activity) {
        return activity.observeEvents();
    }
}
