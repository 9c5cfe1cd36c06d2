/*
 * Dagger module that exposes the fragment both as the presenter's view and as the source of its
 * lifecycle events, and pulls in the presenter and service bindings.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Module;
import dagger.Provides;

@Module(includes = StampCardPresenterModule.class)
public final class StampCardNcaViewModule {

	@Provides
	public final StampCardNcaView provideStampCardView(StampCardNcaFragment fragment) {
		return fragment;
	}

	@Provides
	public final io.reactivex.Observable<Lifecycle.Event> provideLifecycle(StampCardNcaFragment fragment) {
		return fragment.observeEvents();
	}
}
