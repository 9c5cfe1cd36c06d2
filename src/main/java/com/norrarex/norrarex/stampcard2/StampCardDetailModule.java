/*
 * Supplies the detail fragment to the fragment subcomponent as both the view and the lifecycle
 * event source. It also pulls in StampCardBindings.
 */
package com.norrarex.norrarex.stampcard2;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
        includes = {StampCardBindings.class}
)
public final class StampCardDetailModule {

    @Provides
    public final StampCardDetailView provideView(StampCardNcaDetailFragment fragment) {
        // The cast always succeeds because StampCardNcaDetailFragment implements
        // StampCardDetailView.
        return (StampCardDetailView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(StampCardNcaDetailFragment fragment) {
        // The stream is whatever the fragment exposes through observeEvents.
        return fragment.observeEvents();
    }
}
