/*
 * Dagger factory that supplies the fragment's lifecycle event stream: get delegates to
 * provideLifecycle, which goes through provideFromProvider to take the fragment from its provider
 * and then asks StampCardNcaViewModule for that fragment's stream.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StampCardLifecycleFactory implements Factory {
	private StampCardNcaViewModule module;
	private Provider<StampCardNcaFragment> fragmentProvider;

	@Override
	public Object get() {
		return provideLifecycle();
	}

	public io.reactivex.Observable<Lifecycle.Event> provideLifecycle() {
		return provideFromProvider(module, fragmentProvider);
	}

	public static io.reactivex.Observable<Lifecycle.Event> provideFromProvider(StampCardNcaViewModule module, Provider<StampCardNcaFragment> fragmentProvider) {
		return provideFromFragment(module, fragmentProvider.get());
	}

	public static io.reactivex.Observable<Lifecycle.Event> provideFromFragment(StampCardNcaViewModule module, StampCardNcaFragment fragment) {
		// A null stream from the module is rejected here with a NullPointerException carrying this
		// message, so it never reaches the presenter.
		return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
	}
}
